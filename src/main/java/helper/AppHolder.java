package helper;

import android.app.Activity;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.calvidex.musicplay.R;
import com.calvidex.musicplay.data.libraries.UrlCacheDao;

/**
 * Process-wide holders set up by MainActivity.
 */
public final class AppHolder {
    /** DAO of url_cache.db, set in MainActivity.onCreate. */
    public static UrlCacheDao urlCacheDao;

    /** The controller of the activity's nav host (layout/activity_main). */
    public static NavController getNavController(Activity activity) {
        return Navigation.findNavController(activity, R.id.nav_host_fragment);
    }
}
