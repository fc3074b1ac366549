/*
 * Drives the user page of the running app through five flows: password login, QR login, the daily
 * VIP claim, the VIP menu's token refresh and a refused saved token. Each test calls startApp,
 * reaches the page with openUserPage, and then polls with idleUntil on fragment, view or toast
 * state. It calls the local API directly through api to get the values the page should show. Login
 * state is shared through MainActivity.userInfo, MusicApi.token and the prefs files, so tests that
 * need a login write it before the page opens.
 */
package com.calvidex.musicplay.ui.user;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.login.LoginFragment;
import app.login.QrFragment;
import com.calvidex.musicplay.MainActivity;
import com.calvidex.musicplay.R;
import com.calvidex.musicplay.ui.playlistdetail.PlaylistDetailFragment;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import databinding.LoginBinding;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import music.api.MusicApi;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class UserFragmentTest extends UserTestBase {

    @Test
    public void passwordLoginRefusesAWrongPasswordAcceptsTheRightOneAndStoresNothing() {
        startApp();
        UserFragment user = openUserPage();
        // With nothing stored, the page shows its login layout and hides the user layout.
        assertEquals(View.VISIBLE, user.getBinding().loginLayout.getVisibility());
        assertEquals(View.GONE, user.getBinding().userLayout.getVisibility());
        user.getBinding().toolbar.getMenu().performIdentifierAction(R.id.menu_login, 0);
        assertTrue(idleUntil(() -> current() instanceof LoginFragment, 10));
        LoginBinding login = ((LoginFragment) current()).getBinding();
        // The refused password differs from the accepted one by its last character; each call
        // returns the text of the toast its click raised.
        assertEquals("失败", submit(login, "alice", "alice124"));
        assertEquals("成功", submit(login, "alice", "alice123"));
        // Even the accepted password login leaves userInfo without entries, while the QR login
        // below fills user_token and user_id.
        assertTrue(MainActivity.userInfo.getAll().isEmpty());
    }

    /**
     * Resets ShadowToast first so the wait only ends on a toast raised by this click; otherwise
     * the previous attempt's toast would satisfy it at once and its text would be returned again.
     */
    private static String submit(LoginBinding login, String user, String password) {
        ShadowToast.reset();
        login.userEdit.setText(user);
        login.passwordEdit.setText(password);
        login.loginButton.performClick();
        assertTrue(idleUntil(() -> ShadowToast.getTextOfLatestToast() != null, 10));
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void qrLoginAfterTheScanShowsTheUsersDetailsAndPlaylists() throws Exception {
        startApp();
        openUserPage().getBinding().toolbar.getMenu().performIdentifierAction(R.id.menu_qr_login, 0);
        assertTrue(idleUntil(() -> current() instanceof QrFragment, 10));
        QrFragment qr = (QrFragment) current();
        ImageView image = (ImageView) qr.getBinding().o;
        // The QR bitmap is set asynchronously, so the test waits until the ImageView holds a
        // BitmapDrawable before decoding it.
        assertTrue(idleUntil(() -> image.getDrawable() instanceof BitmapDrawable, 30));
        String scan = decode(((BitmapDrawable) image.getDrawable()).getBitmap());
        assertEquals("http://127.0.0.1:9600/login/qr/scan?key=" + qr.qrText, scan);
        // Not scanned yet: the status checks keep the page.
        assertFalse(idleUntil(() -> !(current() instanceof QrFragment), 3));

        api(scan.substring("http://127.0.0.1:9600".length()) + "&userid=10002");
        assertTrue(idleUntil(() -> current() instanceof UserFragment, 30));
        // The default is "", so a missing token fails the comparison with MusicApi.token instead
        // of throwing, and the comparison also checks that the stored and in-memory tokens agree.
        String token = MainActivity.userInfo.getString("user_token", "");
        assertEquals("10002", MainActivity.userInfo.getString("user_id", null));
        assertEquals(token, MusicApi.token);
        assertTrue(MainActivity.isLoggedIn);

        // Expected values come from the API with the token just issued, so the assertions below do
        // not depend on fixed profile data.
        JSONObject detail = api("/user/detail?token=" + token + "&userid=10002").getJSONObject("data");
        int lists = api("/user/playlist?token=" + token + "&userid=10002").getJSONObject("data").getJSONArray("info").length();
        UserFragment user = (UserFragment) current();
        RecyclerView playlists = user.getBinding().playlistRecycler;
        // More than one laid-out child is required because the click below uses child 1.
        assertTrue(idleUntil(() -> user.getBinding().contentView.getVisibility() == View.VISIBLE
                && playlists.getAdapter() != null && playlists.getChildCount() > 1, 15));
        assertEquals(View.GONE, user.getBinding().loadingIndicator.getVisibility());
        assertEquals(View.GONE, user.getBinding().loginLayout.getVisibility());
        assertEquals(detail.getString("nickname"), text(user.getBinding().nicknameText));
        // The expected gender text is an exact string that includes its trailing space.
        assertEquals("男 ", text(user.getBinding().genderText));
        assertEquals(detail.getString("province") + " " + detail.getString("city"), text(user.getBinding().locationText));
        assertEquals(detail.getString("fans"), text(user.getBinding().fansText));
        assertEquals(lists, playlists.getAdapter().getItemCount());

        // A tapped playlist opens its detail page.
        String name = text(playlists.getChildAt(1).findViewById(R.id.playlistName));
        // The row's name is read before the click so the detail page's title can be matched
        // against it.
        playlists.getChildAt(1).performClick();
        assertTrue(idleUntil(() -> current() instanceof PlaylistDetailFragment
                && name.equals(text(((PlaylistDetailFragment) current()).getBinding().playlistName)), 15));
    }

    /**
     * Copies the ARGB pixels into an array, wraps them as luminance, binarizes them with
     * HybridBinarizer and reads them with the PURE_BARCODE hint, which expects the bitmap to hold
     * only the code; QRCodeReader throws if no code is found.
     */
    private static String decode(Bitmap qr) throws Exception {
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        BinaryBitmap bits = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        return new QRCodeReader().decode(bits, Map.of(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    @Test
    public void vipIsClaimedOnTheFirstUserPageOfTheDayOnly() throws Exception {
        startApp();
        JSONObject alice = savedLogin("alice", "alice123");
        // A stored claim day in the past makes this user page the first of the day.
        MainActivity.getApp().getSharedPreferences("play_setting_prefs", 0).edit().putString("vipupdate", "2000-01-01").commit();
        // Uses the same yyyy-MM-dd pattern as the stored vipupdate value, so the two strings can
        // be compared directly.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        UserFragment user = openUserPage();
        assertTrue(idleUntil(() -> today.equals(user.getPrefs().getString("vipupdate", null)), 10));
        // Alice holds today's claim now: one more is refused.
        assertEquals(30002, api("/youth/vip?token=" + alice.getString("token") + "&userid=10001").getInt("error_code"));

        // The day's next user page claims nothing (a claim would be refused, and the app logs that).
        PrintStream out = System.out;
        // Captures System.out with autoflush, because the check for a refused claim reads the
        // app's printed output; the finally block restores it even when a wait fails.
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        try {
            // Leaving for the dashboard and coming back makes openUserPage wait for a user page
            // that is shown again, not the one already checked.
            activity.findViewById(R.id.dashboardFragment).performClick();
            assertTrue(idleUntil(() -> !(current() instanceof UserFragment), 10));
            UserFragment again = openUserPage();
            assertTrue(idleUntil(() -> "Alice".equals(text(again.getBinding().nicknameText)), 15));
            // After the nickname appears, any claim call still gets time to fail and print before
            // the log is read.
            idleFor(500);
        } finally {
            System.setOut(out);
        }
        // The captured log is passed as the assertion message so a failure shows what was printed.
        assertFalse(log.toString(), log.toString().contains("getMuiscInfo failed"));
    }

    @Test
    public void vipMenuRefreshesTheStoredLogin() throws Exception {
        startApp();
        String token = savedLogin("alice", "alice123").getString("token");
        UserFragment user = openUserPage();
        // the stand-in's tokens carry their second of issue
        Thread.sleep(1100);
        // The VIP menu must log in again: the wait ends only once MusicApi.token differs from the
        // saved token.
        user.getBinding().toolbar.getMenu().performIdentifierAction(R.id.menu_vip, 0);
        assertTrue(idleUntil(() -> !token.equals(MusicApi.token), 10));
        // The new token is persisted as well as held in memory.
        assertEquals(MusicApi.token, MainActivity.userInfo.getString("user_token", null));
        assertEquals("Alice", api("/user/detail?token=" + MusicApi.token + "&userid=10001").getJSONObject("data").getString("nickname"));
    }

    @Test
    public void aRefusedTokenShowsTheErrorViewAndTheListToast() {
        startApp();
        // Stores a user id with a token the server refuses, so the page attempts its loads with
        // it.
        MainActivity.getApp().getSharedPreferences("user_prefs", 0).edit()
                .putString("user_token", "0000").putString("user_id", "10001").commit();
        UserFragment user = openUserPage();
        // Both the playlist toast and the error view must be present; either alone keeps the wait
        // going.
        assertTrue(idleUntil(() -> "获取用户歌单失败".equals(ShadowToast.getTextOfLatestToast())
                && user.getBinding().errorView.getVisibility() == View.VISIBLE, 10));
        assertEquals(View.GONE, user.getBinding().contentView.getVisibility());
        assertEquals(View.GONE, user.getBinding().loginLayout.getVisibility());
        // No playlist rows are laid out after the refusal.
        assertEquals(0, user.getBinding().playlistRecycler.getChildCount());
    }

    /**
     * Casts, so it throws ClassCastException for a view that is not a TextView; it is
     * package-private so other tests in this package can use it.
     */
    static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
