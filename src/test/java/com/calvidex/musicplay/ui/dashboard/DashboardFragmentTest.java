/*
 * Robolectric tests of the dashboard that drive the app through its real views and compare what
 * appears with JSON the test fetches from the same API through api(...). Each test starts the app,
 * then waits in loadedDashboard until all three sections have content, because loading is
 * asynchronous and every later lookup assumes laid-out children. dashboard() finds the fragment
 * the nav host currently shows, and texts/collect flatten a view tree into its visible strings in
 * order. apiReachable switches JVM-wide HTTP proxy properties and drains the OkHttp pool, and its
 * callers must restore reachability in a finally block so later tests still reach the API.
 */
package com.calvidex.musicplay.ui.dashboard;

import static org.junit.Assert.assertEquals;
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
import common.IncludedBinding;
import databinding.DashboardBinding;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import music.api.MusicApi;
import okhttp3.ConnectionPool;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The first screen: hot keywords, playlist categories, theme playlists, the search, and their failure states. */
public class DashboardFragmentTest extends AppTestBase {

    @Test
    public void firstScreenShowsKeywordGroupsCategoriesAndThemes() throws Exception {
        startApp();
        DashboardBinding b = loadedDashboard();

        // hot keywords: one card per tab of the API, its first five keywords numbered
        JSONArray tabs = api("/search/hot").getJSONObject("data").getJSONArray("list");
        // The adapter count must match the API's tab count, but the loop below checks only the
        // cards that are laid out, by getChildCount. findViewByPosition(i) expects an unscrolled
        // list, where child i is position i.
        assertEquals(tabs.length(), b.hotSearchRecycler.getAdapter().getItemCount());
        for (int i = 0; i < b.hotSearchRecycler.getChildCount(); i++) {
            View card = b.hotSearchRecycler.getLayoutManager().findViewByPosition(i);
            JSONObject tab = tabs.getJSONObject(i);
            JSONArray keywords = tab.getJSONArray("keywords");
            // With more than five keywords, the row check proves the card cuts the list at five:
            // with 8 keywords it shows "1. k0" through "5. k4", never k5.
            assertTrue(keywords.length() > 5);
            List<String> expected = new ArrayList<>();
            for (int k = 0; k < 5; k++) expected.add((k + 1) + ". " + keywords.getJSONObject(k).getString("keyword"));
            assertEquals(tab.getString("name"), ((TextView) card.findViewById(R.id.itemTitle)).getText().toString());
            assertEquals(expected, texts(card.findViewById(R.id.keywordRows)));
        }

        // playlist categories: a tab per category, and its pager page holds that category's tags
        JSONArray categories = api("/playlist/tags").getJSONArray("data");
        assertEquals(categories.length(), b.categoryTabs.getTabCount());
        assertEquals(categories.length(), b.categoryPager.getAdapter().getItemCount());
        for (int i = 0; i < categories.length(); i++) {
            assertEquals(categories.getJSONObject(i).getString("tag_name"), b.categoryTabs.getTabAt(i).getText().toString());
        }
        int last = categories.length() - 1;
        // Clicking the last tab forces the pager away from page 0, so the page whose contents are
        // checked has to be built on demand.
        b.categoryTabs.getTabAt(last).view.performClick();
        // ViewPager2 keeps its pages in an internal RecyclerView as its first child.
        RecyclerView pages = (RecyclerView) b.categoryPager.getChildAt(0);
        // The wait covers both the selected index and the page view itself, because the page may
        // be laid out after the current item has already changed.
        assertTrue(idleUntil(() -> b.categoryPager.getCurrentItem() == last && pages.getLayoutManager().findViewByPosition(last) != null, 5));
        List<String> tags = new ArrayList<>();
        JSONArray sons = categories.getJSONObject(last).getJSONArray("son");
        for (int i = 0; i < sons.length(); i++) tags.add(sons.getJSONObject(i).getString("tag_name"));
        assertEquals(tags, texts(pages.getLayoutManager().findViewByPosition(last)));

        // theme playlists: a card per theme, in the API's order
        JSONArray themes = api("/theme/music").getJSONObject("data").getJSONArray("theme_list");
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < themes.length(); i++) titles.add(themes.getJSONObject(i).getString("title"));
        // texts gathers every non-empty string in the recycler, so this holds only while each
        // theme card shows its title as its only text.
        assertEquals(titles, texts(b.themeRecycler));
    }

    @Test
    public void hotKeywordFillsTheSearch() throws Exception {
        startApp();
        DashboardBinding b = loadedDashboard();
        String keyword = api("/search/hot").getJSONObject("data").getJSONArray("list").getJSONObject(1)
                .getJSONArray("keywords").getJSONObject(2).getString("keyword");
        ViewGroup rows = b.hotSearchRecycler.getLayoutManager().findViewByPosition(1).findViewById(R.id.keywordRows);
        // Row index 2 of the card at position 1 matches keywords[2] of tabs[1], which was read
        // above.
        rows.getChildAt(2).performClick();

        assertTrue(idleUntil(() -> b.searchView.isShowing() && b.searchView.getText().toString().equals(keyword), 5));
        // The cursor must end up after the last character, so the selection end equals the
        // keyword's length.
        assertEquals(keyword.length(), b.searchView.getEditText().getSelectionEnd());
    }

    @Test
    public void searchSuggestsPerPrefixPicksOneSearchesSongsAndBackCloses() throws Exception {
        startApp();
        DashboardBinding b = loadedDashboard();
        b.searchBar.performClick();
        assertTrue(idleUntil(b.searchView::isShowing, 5));

        List<String> first = typeAndReadSuggestions(b, "Sky");
        List<String> second = typeAndReadSuggestions(b, "Harbor");
        // Different lists for the two prefixes show that the suggestions are replaced on each edit
        // instead of staying from the first query.
        assertNotEquals(first, second);

        // picking a suggestion puts it in the field
        b.searchRecordRecycler.getLayoutManager().findViewByPosition(1).performClick();
        // Position 1 of the suggestion list corresponds to second.get(1), because
        // typeAndReadSuggestions already matched the shown rows to that list in order.
        assertEquals(second.get(1), b.searchView.getText().toString());
        assertEquals(second.get(1).length(), b.searchView.getEditText().getSelectionEnd());

        // the keyboard's search action runs the song search, whose results the app logs
        String query = b.searchView.getText().toString();
        b.searchView.getEditText().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The query is URL-encoded as UTF-8 so that spaces or non-ASCII suggestion text form a
        // valid request for the expected results.
        JSONArray songs = api("/search?keywords=" + URLEncoder.encode(query, StandardCharsets.UTF_8))
                .getJSONObject("data").getJSONArray("lists");
        assertTrue(songs.length() > 0);
        assertTrue(idleUntil(() -> !ShadowLog.getLogsForTag("search").isEmpty(), 10));
        String logged = ShadowLog.getLogsForTag("search").get(0).msg;
        // The trailing comma keeps a short song name from matching as the prefix of a longer one.
        // Only the first log entry for the tag is inspected.
        for (int i = 0; i < songs.length(); i++) assertTrue(logged, logged.contains("SongName=" + songs.getJSONObject(i).getString("SongName") + ","));

        // back closes the search view first, and the dashboard stays
        activity.onBackPressed();
        assertTrue(idleUntil(() -> !b.searchView.isShowing(), 5));
        // The back press is consumed by the open search view, so navigation stays on the
        // dashboard.
        assertEquals(R.id.dashboardFragment, Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
    }

    @Test
    public void themeOpensItsPlaylist() throws Exception {
        startApp();
        DashboardBinding b = loadedDashboard();
        String id = api("/theme/music").getJSONObject("data").getJSONArray("theme_list").getJSONObject(3)
                .getString("global_collection_id");
        // Position 3 matches theme_list index 3, whose id is read above.
        b.themeRecycler.getLayoutManager().findViewByPosition(3).performClick();

        assertTrue(idleUntil(() -> currentEntry().getDestination().getId() == R.id.playlistDetailFragment, 5));
        assertEquals(id, currentEntry().getArguments().getString("playlistId"));
    }

    @Test
    public void failedLoadsOfferRetryAndRetryRecovers() throws Exception {
        startApp();
        DashboardBinding shown = loadedDashboard();

        // an empty search is refused by the API: the search says the load failed
        shown.searchBar.performClick();
        assertTrue(idleUntil(shown.searchView::isShowing, 5));
        shown.searchView.getEditText().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The toast text is compared exactly with the app's failure string, so any change to that
        // wording breaks this check.
        assertTrue(idleUntil(() -> "数据加载失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 10));
        activity.onBackPressed();
        assertTrue(idleUntil(() -> !shown.searchView.isShowing(), 5));

        // the API unreachable (HTTP to it goes to a closed proxy port) while the user comes back to
        // the dashboard: each section stops loading and offers retry
        DashboardBinding b;
        try {
            // Inside the try, so that the finally block restores direct HTTP even when an
            // assertion fails. The proxy properties are JVM-wide and would otherwise break every
            // later request.
            apiReachable(false);
            // Kept so the wait below can check that this instance's view is really destroyed.
            DashboardFragment left = dashboard();
            activity.findViewById(R.id.userFragment).performClick();
            // the dashboard's view goes once the transition to the user screen has run its frames;
            // back before that, the old loaded view would come back
            assertTrue(idleUntil(() -> dashboard() == null && left.getView() == null, 5));
            activity.findViewById(R.id.dashboardFragment).performClick();
            // Requiring a binding other than shown rules out the old loaded view being reused,
            // which would never show the retry state.
            assertTrue(idleUntil(() -> dashboard() != null && dashboard().binding != null && dashboard().binding != shown
                    && offersRetry(dashboard().binding.hotSearchState)
                    && offersRetry(dashboard().binding.themeListState)
                    && offersRetry(dashboard().binding.playCategoryState), 20));
            // Assigned once and never reassigned, so b stays effectively final and can be used in
            // the lambda further down.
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
        // The category pager is checked alongside the tabs because both are shown only once the
        // categories have loaded.
        assertTrue(idleUntil(() -> b.hotSearchRecycler.getVisibility() == View.VISIBLE
                && b.themeRecycler.getVisibility() == View.VISIBLE
                && b.categoryTabs.getVisibility() == View.VISIBLE && b.categoryPager.getVisibility() == View.VISIBLE, 20));
        assertEquals(View.GONE, b.hotSearchState.loadingLayout.getVisibility());
        assertEquals(View.GONE, b.themeListState.loadingLayout.getVisibility());
        assertEquals(View.GONE, b.playCategoryState.loadingLayout.getVisibility());
        // A visible recycler with no items would also pass the visibility checks, so the item
        // count confirms the data actually arrived.
        assertTrue(b.themeRecycler.getAdapter().getItemCount() > 0);
    }

    private static boolean offersRetry(IncludedBinding state) {
        // A visible retry button with the progress bar gone means loading ended in failure, not
        // that it is still running.
        return state.retryButton.getVisibility() == View.VISIBLE && state.progressBar.getVisibility() == View.GONE;
    }

    /** Types text into the search field and returns the suggestions shown, which are the API's first group for it. */
    private static List<String> typeAndReadSuggestions(DashboardBinding b, String text) throws Exception {
        List<String> expected = new ArrayList<>();
        // Only the first group's RecordDatas is expected in the list. Each HintInfo becomes one
        // expected row.
        JSONArray records = api("/search/suggest?keywords=" + text).getJSONArray("data").getJSONObject(0).getJSONArray("RecordDatas");
        for (int i = 0; i < records.length(); i++) expected.add(records.getJSONObject(i).getString("HintInfo"));
        // At least two suggestions are needed, because the caller later picks position 1.
        assertTrue(expected.size() > 1);
        b.searchView.getEditText().setText(text);
        assertTrue(idleUntil(() -> texts(b.searchRecordRecycler).equals(expected), 10));
        // The match ignores case, so "Sky" accepts a hint such as "skyline".
        for (String s : expected) assertTrue(s, s.toLowerCase().contains(text.toLowerCase()));
        return expected;
    }

    /** Waits until the dashboard shown has all three sections loaded. */
    private DashboardBinding loadedDashboard() {
        // Child counts are checked, not adapter counts, so the returned binding already has
        // laid-out rows for findViewByPosition.
        assertTrue(idleUntil(() -> {
            DashboardFragment f = dashboard();
            return f != null && f.binding != null && f.binding.hotSearchRecycler.getChildCount() > 0
                    && f.binding.themeRecycler.getChildCount() > 0 && f.binding.categoryTabs.getTabCount() > 0;
        }, 20));
        return dashboard().binding;
    }

    private DashboardFragment dashboard() {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The nav host's primary navigation fragment is its current destination. A null result
        // from dashboard() means another screen is shown.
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
        // Evicting pooled connections matters because a reused connection would skip the proxy
        // lookup.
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
            // evictAll leaves in-use connections in place, so it is repeated until the pool is
            // empty. A call running at that moment frees its connection when it ends.
            assertTrue(idleUntil(() -> {
                pool.evictAll();
                return pool.connectionCount() == 0;
            }, 10));
        }
    }

    /** The non-empty texts shown under a view, in order. */
    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // Empty texts are skipped, so blank labels do not shift the positions of the strings
        // compared.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            // Children are visited depth-first in child order, which gives the on-screen order of
            // the compared lists.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
