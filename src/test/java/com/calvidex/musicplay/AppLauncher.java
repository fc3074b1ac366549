package com.calvidex.musicplay;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as Android would, under Robolectric: builds MainActivity (which binds PlayService,
 * and PlayService starts the local API), runs the main looper until the first screen has shown its
 * data (every list it shows has laid out items and no list still shows its spinner), then prints the texts of the visible views and writes target/launch.png.
 * Run with: mvn -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
public class AppLauncher extends AppTestBase {

    @Test
    public void launch() throws Exception {
        if (Boolean.getBoolean("launch.log")) ShadowLog.stream = System.out;
        startApp();
        View root = activity.getWindow().getDecorView();
        idleUntil(() -> listsLoaded(root), 30);
        print(root);
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/launch.png " + root.getWidth() + "x" + root.getHeight());
    }

    /** True once the screen shows a list, every list it shows has laid out items and no spinner is shown. */
    static boolean listsLoaded(View root) {
        List<View> lists = new ArrayList<>();
        collectLists(root, lists);
        for (View list : lists) {
            if (list instanceof ProgressBar) return false;
            RecyclerView.Adapter<?> adapter = ((RecyclerView) list).getAdapter();
            if (adapter == null || adapter.getItemCount() == 0 || ((RecyclerView) list).getChildCount() == 0) return false;
        }
        return !lists.isEmpty();
    }

    private static void collectLists(View v, List<View> lists) {
        if (!v.isShown()) return;
        if (v instanceof RecyclerView || v instanceof ProgressBar) lists.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectLists(((ViewGroup) v).getChildAt(i), lists);
        }
    }

    private static void print(View v) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
        }
    }
}
