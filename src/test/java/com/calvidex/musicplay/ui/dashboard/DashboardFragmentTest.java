package com.calvidex.musicplay.ui.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import com.calvidex.musicplay.AppTestBase;
import com.calvidex.musicplay.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import common.IncludedBinding;
import databinding.DashboardBinding;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import music.api.MusicApi;
import okhttp3.ConnectionPool;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The first screen: hot keywords, playlist categories, theme playlists, the search, and their failure states. */
public class DashboardFragmentTest extends AppTestBase {

    @Test
    public void firstScreenShowsKeywordGroupsCategoriesAndThemes() {
        startApp();
        DashboardBinding b = loadedDashboard();

        // hot keywords: one card per tab of the API, its first five keywords numbered
        JsonArray tabs = api("/search/hot").getAsJsonObject("data").getAsJsonArray("list");
        assertEquals(tabs.size(), b.hotSearchRecycler.getAdapter().getItemCount());
        for (int i = 0; i < b.hotSearchRecycler.getChildCount(); i++) {
            View card = b.hotSearchRecycler.getLayoutManager().findViewByPosition(i);
            JsonObject tab = tabs.get(i).getAsJsonObject();
            JsonArray keywords = tab.getAsJsonArray("keywords");
            assertTrue(keywords.size() > 5);
            List<String> expected = new ArrayList<>();
            for (int k = 0; k < 5; k++) expected.add((k + 1) + ". " + keywords.get(k).getAsJsonObject().get("keyword").getAsString());
            assertEquals(tab.get("name").getAsString(), ((TextView) card.findViewById(R.id.itemTitle)).getText().toString());
            assertEquals(expected, texts(card.findViewById(R.id.keywordRows)));
        }

        // playlist categories: a tab per category, and its pager page holds that category's tags
        JsonArray categories = api("/playlist/tags").getAsJsonArray("data");
        assertEquals(categories.size(), b.categoryTabs.getTabCount());
        assertEquals(categories.size(), b.categoryPager.getAdapter().getItemCount());
        for (int i = 0; i < categories.size(); i++) {
            assertEquals(categories.get(i).getAsJsonObject().get("tag_name").getAsString(), b.categoryTabs.getTabAt(i).getText().toString());
        }
        int last = categories.size() - 1;
        b.categoryTabs.getTabAt(last).view.performClick();
        RecyclerView pages = (RecyclerView) b.categoryPager.getChildAt(0);
        assertTrue(idleUntil(() -> b.categoryPager.getCurrentItem() == last && pages.getLayoutManager().findViewByPosition(last) != null, 5));
        List<String> tags = new ArrayList<>();
        for (JsonElement son : categories.get(last).getAsJsonObject().getAsJsonArray("son")) tags.add(son.getAsJsonObject().get("tag_name").getAsString());
        assertEquals(tags, texts(pages.getLayoutManager().findViewByPosition(last)));

        // theme playlists: a card per theme, in the API's order
        JsonArray themes = api("/theme/music").getAsJsonObject("data").getAsJsonArray("theme_list");
        List<String> titles = new ArrayList<>();
        for (JsonElement t : themes) titles.add(t.getAsJsonObject().get("title").getAsString());
        assertEquals(titles, texts(b.themeRecycler));
    }

    @Test
    public void hotKeywordFillsTheSearch() {
        startApp();
        DashboardBinding b = loadedDashboard();
        String keyword = api("/search/hot").getAsJsonObject("data").getAsJsonArray("list").get(1).getAsJsonObject()
                .getAsJsonArray("keywords").get(2).getAsJsonObject().get("keyword").getAsString();
        ViewGroup rows = b.hotSearchRecycler.getLayoutManager().findViewByPosition(1).findViewById(R.id.keywordRows);
        rows.getChildAt(2).performClick();

        assertTrue(idleUntil(() -> b.searchView.isShowing() && b.searchView.getText().toString().equals(keyword), 5));
        assertEquals(keyword.length(), b.searchView.getEditText().getSelectionEnd());
    }

    @Test
    public void searchSuggestsPerPrefixPicksOneSearchesSongsAndBackCloses() {
        startApp();
        DashboardBinding b = loadedDashboard();
        b.searchBar.performClick();
        assertTrue(idleUntil(b.searchView::isShowing, 5));

        List<String> first = typeAndReadSuggestions(b, "Sky");
        List<String> second = typeAndReadSuggestions(b, "Harbor");
        assertNotEquals(first, second);

        // picking a suggestion puts it in the field
        b.searchRecordRecycler.getLayoutManager().findViewByPosition(1).performClick();
        assertEquals(second.get(1), b.searchView.getText().toString());
        assertEquals(second.get(1).length(), b.searchView.getEditText().getSelectionEnd());

        // the keyboard's search action runs the song search, whose results the app logs
        String query = b.searchView.getText().toString();
        b.searchView.getEditText().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        JsonArray songs = api("/search?keywords=" + URLEncoder.encode(query, StandardCharsets.UTF_8))
                .getAsJsonObject("data").getAsJsonArray("lists");
        assertTrue(songs.size() > 0);
        assertTrue(idleUntil(() -> !ShadowLog.getLogsForTag("search").isEmpty(), 10));
        String logged = ShadowLog.getLogsForTag("search").get(0).msg;
        for (JsonElement s : songs) assertTrue(logged, logged.contains("SongName=" + s.getAsJsonObject().get("SongName").getAsString() + ","));

        // back closes the search view first, and the dashboard stays
        activity.onBackPressed();
        assertTrue(idleUntil(() -> !b.searchView.isShowing(), 5));
        assertEquals(R.id.dashboardFragment, Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
    }

    @Test
    public void themeOpensItsPlaylist() {
        startApp();
        DashboardBinding b = loadedDashboard();
        String id = api("/theme/music").getAsJsonObject("data").getAsJsonArray("theme_list").get(3).getAsJsonObject()
                .get("global_collection_id").getAsString();
        b.themeRecycler.getLayoutManager().findViewByPosition(3).performClick();

        assertTrue(idleUntil(() -> currentEntry().getDestination().getId() == R.id.playlistDetailFragment, 5));
        assertEquals(id, currentEntry().getArguments().getString("playlistId"));
    }

    @Test
    public void failedLoadsOfferRetryAndRetryRecovers() {
        startApp();
        DashboardBinding shown = loadedDashboard();

        // an empty search is refused by the API: the search says the load failed
        shown.searchBar.performClick();
        assertTrue(idleUntil(shown.searchView::isShowing, 5));
        shown.searchView.getEditText().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(idleUntil(() -> "数据加载失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 10));
        activity.onBackPressed();
        assertTrue(idleUntil(() -> !shown.searchView.isShowing(), 5));

        // the API unreachable (HTTP to it goes to a closed proxy port) while the user comes back to
        // the dashboard: each section stops loading and offers retry
        DashboardBinding b;
        try {
            apiReachable(false);
            DashboardFragment left = dashboard();
            activity.findViewById(R.id.userFragment).performClick();
            // the dashboard's view goes once the transition to the user screen has run its frames;
            // back before that, the old loaded view would come back
            assertTrue(idleUntil(() -> dashboard() == null && left.getView() == null, 5));
            activity.findViewById(R.id.dashboardFragment).performClick();
            assertTrue(idleUntil(() -> dashboard() != null && dashboard().binding != null && dashboard().binding != shown
                    && offersRetry(dashboard().binding.hotSearchState)
                    && offersRetry(dashboard().binding.themeListState)
                    && offersRetry(dashboard().binding.playCategoryState), 20));
            b = dashboard().binding;
            assertEquals(View.GONE, b.hotSearchRecycler.getVisibility());
            assertEquals(View.GONE, b.themeRecycler.getVisibility());
            assertEquals(View.GONE, b.categoryTabs.getVisibility());
        } finally {
            apiReachable(true);
        }

        // the API back: each retry loads its section
        b.hotSearchState.retryButton.performClick();
        b.themeListState.retryButton.performClick();
        b.playCategoryState.retryButton.performClick();
        assertTrue(idleUntil(() -> b.hotSearchRecycler.getVisibility() == View.VISIBLE
                && b.themeRecycler.getVisibility() == View.VISIBLE
                && b.categoryTabs.getVisibility() == View.VISIBLE && b.categoryPager.getVisibility() == View.VISIBLE, 20));
        assertEquals(View.GONE, b.hotSearchState.loadingLayout.getVisibility());
        assertEquals(View.GONE, b.themeListState.loadingLayout.getVisibility());
        assertEquals(View.GONE, b.playCategoryState.loadingLayout.getVisibility());
        assertTrue(b.themeRecycler.getAdapter().getItemCount() > 0);
    }

    private static boolean offersRetry(IncludedBinding state) {
        return state.retryButton.getVisibility() == View.VISIBLE && state.progressBar.getVisibility() == View.GONE;
    }

    /** Types text into the search field and returns the suggestions shown, which are the API's first group for it. */
    private static List<String> typeAndReadSuggestions(DashboardBinding b, String text) {
        List<String> expected = new ArrayList<>();
        for (JsonElement r : api("/search/suggest?keywords=" + text).getAsJsonArray("data").get(0).getAsJsonObject().getAsJsonArray("RecordDatas")) {
            expected.add(r.getAsJsonObject().get("HintInfo").getAsString());
        }
        assertTrue(expected.size() > 1);
        b.searchView.getEditText().setText(text);
        assertTrue(idleUntil(() -> texts(b.searchRecordRecycler).equals(expected), 10));
        for (String s : expected) assertTrue(s, s.toLowerCase().contains(text.toLowerCase()));
        return expected;
    }

    /** Waits until the dashboard shown has all three sections loaded. */
    private DashboardBinding loadedDashboard() {
        assertTrue(idleUntil(() -> {
            DashboardFragment f = dashboard();
            return f != null && f.binding != null && f.binding.hotSearchRecycler.getChildCount() > 0
                    && f.binding.themeRecycler.getChildCount() > 0 && f.binding.categoryTabs.getTabCount() > 0;
        }, 20));
        return dashboard().binding;
    }

    private DashboardFragment dashboard() {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        Fragment f = host.getChildFragmentManager().getPrimaryNavigationFragment();
        return f instanceof DashboardFragment ? (DashboardFragment) f : null;
    }

    private NavBackStackEntry currentEntry() {
        return Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentBackStackEntry();
    }

    /**
     * Sends this JVM's HTTP to 127.0.0.1 through a proxy on a closed port (false), or directly again
     * (true). The app's client asks the default ProxySelector per connection; pooled connections
     * are dropped (one in use once its call ends) so none bypasses it.
     */
    private static void apiReachable(boolean reachable) {
        ConnectionPool pool = MusicApi.client.connectionPool();
        if (reachable) {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            System.clearProperty("http.nonProxyHosts");
            pool.evictAll();
        } else {
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", "9");
            System.setProperty("http.nonProxyHosts", "");
            assertTrue(idleUntil(() -> {
                pool.evictAll();
                return pool.connectionCount() == 0;
            }, 10));
        }
    }

    /** The stand-in's answer, read directly (not through the app). */
    private static JsonObject api(String pathAndQuery) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:9600" + pathAndQuery).openConnection(Proxy.NO_PROXY);
            try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(in).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The non-empty texts shown under a view, in order. */
    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
