package com.calvidex.musicplay.ui.user;

import static org.junit.Assert.assertTrue;

import com.calvidex.musicplay.AppTestBase;
import com.calvidex.musicplay.MainActivity;
import com.calvidex.musicplay.R;
import music.api.MusicApi;
import org.json.JSONObject;

/** Steps of the user page and playlist tests: the screen shown, the stand-in's own answers, a saved login. */
public abstract class UserTestBase extends AppTestBase {

    /** Taps the bottom nav's user item and waits for the user page. */
    protected UserFragment openUserPage() {
        activity.findViewById(R.id.userFragment).performClick();
        assertTrue(idleUntil(() -> current() instanceof UserFragment && current().getView() != null, 10));
        return (UserFragment) current();
    }

    /**
     * A login the app saved earlier: the stand-in's token for this user in user_prefs, as the QR login
     * stores it, loaded as the app's start loads it.
     */
    protected static JSONObject savedLogin(String user, String password) throws Exception {
        JSONObject account = api("/login?username=" + user + "&password=" + password).getJSONObject("data");
        MainActivity.getApp().getSharedPreferences("user_prefs", 0).edit()
                .putString("user_token", account.getString("token"))
                .putString("user_id", account.getString("userid")).commit();
        MusicApi.loadLoginState();
        return account;
    }
}
