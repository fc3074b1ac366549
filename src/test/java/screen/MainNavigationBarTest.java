/*
 * Tests the Compose play-queue sheet through its semantics tree. rows finds the laid-out queue
 * rows, texts and removeButton read inside a row, and click runs a node's onClick action and idles
 * the main looper. marked screenshots the dialog and compares row background pixels with the
 * sheet's. The test plays three songs, pauses, opens the sheet, checks titles and the mark, taps
 * the third row, then removes the first.
 */
package screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.media3.common.MediaItem;
import androidx.media3.session.MediaController;
import app.ui.actions.MiniPlayerTest;
import com.calvidex.musicplay.AppTestBase;
import com.calvidex.musicplay.MainActivity;
import com.calvidex.musicplay.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The play-queue sheet, opened from the mini player's queue button. */
public class MainNavigationBarTest extends AppTestBase {

    @Test
    public void queueSheetListsPlaysAndRemovesSongs() throws Exception {
        startApp();
        MediaController player = controller();
        List<MediaItem> songs = MiniPlayerTest.threeSongs();
        player.setMediaItems(songs);
        assertTrue("plays", idleUntil(player::isPlaying, 20));
        MainActivity.getMiniPlayer().findViewById(R.id.bottomplaybutton).performClick();
        // Pausing through the mini player means the later row tap must set play-when-ready again,
        // which the third-row wait checks.
        assertTrue("paused", idleUntil(() -> !player.getPlayWhenReady(), 10));

        MainActivity.getMiniPlayer().findViewById(R.id.bottomlistbutton).performClick();
        Dialog[] sheet = new Dialog[1];
        // A one-element array lets the lambda keep the dialog it found; each poll re-reads the
        // latest dialog until three rows are laid out.
        assertTrue("sheet shows three rows", idleUntil(() -> (sheet[0] = ShadowDialog.getLatestDialog()) != null
                && rows(sheet[0]).size() == 3, 10));
        List<SemanticsNode> rows = rows(sheet[0]);
        // Rows are sorted top to bottom, so row i's first text is song i's title.
        for (int i = 0; i < 3; i++) assertEquals(title(songs.get(i)), texts(rows.get(i)).get(0));
        assertTrue("the current song's row is marked", idleUntil(() -> marked(sheet[0]) == player.getCurrentMediaItemIndex(), 10));

        // Tapping the third row plays it; the mark moves with it.
        click(rows.get(2));
        assertTrue("third plays", idleUntil(() -> player.getCurrentMediaItemIndex() == 2 && player.getPlayWhenReady(), 20));
        assertTrue("mark moved", idleUntil(() -> marked(sheet[0]) == 2, 10));

        // Removing the first row leaves two, and the toast names the removed song.
        click(removeButton(rows(sheet[0]).get(0)));
        // click idles the main looper, so the removal has already reached the controller when this
        // is checked.
        assertEquals(2, player.getMediaItemCount());
        assertEquals("已删除了 " + title(songs.get(0)), ShadowToast.getTextOfLatestToast());
        assertTrue("two rows", idleUntil(() -> rows(sheet[0]).size() == 2, 10));
        assertEquals(title(songs.get(1)), texts(rows(sheet[0]).get(0)).get(0));
        assertEquals(title(songs.get(2)), texts(rows(sheet[0]).get(1)).get(0));
        // Removing index 0 shifts the playing song from index 2 to index 1.
        assertTrue("the playing song stays marked", idleUntil(() -> marked(sheet[0]) == 1, 10));
    }

    private static String title(MediaItem item) {
        return item.mediaMetadata.title.toString();
    }

    /** The sheet's laid-out queue rows, top to bottom: the clickable nodes holding a remove button. */
    private static List<SemanticsNode> rows(Dialog dialog) {
        List<SemanticsNode> all = new ArrayList<>(), rows = new ArrayList<>();
        RootForTest root = root(dialog.getWindow().getDecorView());
        // With no Compose root yet the list is empty, which keeps the callers' waits polling.
        if (root == null) return rows;
        // Robolectric draws no window, and Compose lays out when drawn (or asked to).
        root.measureAndLayoutForTest();
        nodes(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), all);
        for (SemanticsNode n : all) {
            // A queue row is clickable, holds a remove button, has at least two texts and has a
            // non-zero height in the window, which leaves out nodes that are not laid out.
            if (n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && removeButton(n) != null && texts(n).size() >= 2
                    && n.getBoundsInWindow().getHeight() > 0) rows.add(n);
        }
        // Sorting by top edge gives screen order, which the index-based assertions rely on.
        rows.sort((a, b) -> Float.compare(a.getBoundsInRoot().getTop(), b.getBoundsInRoot().getTop()));
        return rows;
    }

    /**
     * Finds the first descendant whose content description contains "移除", then climbs to its
     * nearest clickable ancestor, since the description may sit on an inner node; returns null
     * when the row has no such descendant.
     */
    private static SemanticsNode removeButton(SemanticsNode row) {
        List<SemanticsNode> all = new ArrayList<>();
        nodes(row, all);
        for (SemanticsNode n : all) {
            // The row itself is skipped so a description on the row cannot match.
            if (n != row && n.getConfig().contains(SemanticsProperties.INSTANCE.getContentDescription())
                    && n.getConfig().get(SemanticsProperties.INSTANCE.getContentDescription()).contains("移除")) {
                while (!n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) n = n.getParent();
                return n;
            }
        }
        return null;
    }

    /**
     * Collects the text entries of every node in the subtree in depth-first order, so index 0 is
     * the first text reached.
     */
    private static List<String> texts(SemanticsNode node) {
        List<SemanticsNode> all = new ArrayList<>();
        nodes(node, all);
        List<String> texts = new ArrayList<>();
        for (SemanticsNode n : all) {
            if (n.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
                for (AnnotatedString s : n.getConfig().get(SemanticsProperties.INSTANCE.getText())) texts.add(s.getText());
            }
        }
        return texts;
    }

    /**
     * Pre-order: each node is added before its children.
     */
    private static void nodes(SemanticsNode node, List<SemanticsNode> out) {
        out.add(node);
        for (SemanticsNode c : node.getChildren()) nodes(c, out);
    }

    /**
     * Depth-first search of the view tree for the first view implementing RootForTest; returns
     * null if there is none.
     */
    private static RootForTest root(View v) {
        if (v instanceof RootForTest) return (RootForTest) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RootForTest r = root(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    private static void click(SemanticsNode node) {
        assertNotNull(node);
        // Runs the semantics action directly rather than a touch, then idles the looper so its
        // effects take place before the caller checks.
        node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Bitmap shot(Dialog dialog) {
        View decor = dialog.getWindow().getDecorView();
        // The bitmap is sized to the decor view, so the view must already have a non-zero size.
        Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(shot));
        return shot;
    }

    /** The index of the one row drawn in another background than the sheet's own (its header's), or -1. */
    private static int marked(Dialog dialog) {
        Bitmap shot = shot(dialog);
        List<SemanticsNode> rows = rows(dialog);
        if (rows.isEmpty()) return -1;
        Rect first = rows.get(0).getBoundsInWindow();
        // The sheet colour is sampled 2 px inside the first row's left edge and 30 px above its
        // top, clamped to 0; for a row whose top is at 100 that is y 70.
        int sheet = shot.getPixel((int) first.getLeft() + 2, Math.max(0, (int) first.getTop() - 30));
        int marked = -1;
        // Returns -1 when no row differs from the sheet colour or when two or more do.
        for (int i = 0; i < rows.size(); i++) {
            if (background(shot, rows.get(i)) == sheet) continue;
            if (marked != -1) return -1;
            marked = i;
        }
        return marked;
    }

    /** The row's background colour, just inside its left edge (0 while the row is off the window). */
    private static int background(Bitmap shot, SemanticsNode row) {
        Rect r = row.getBoundsInWindow();
        // Samples the row's vertical middle, so a row from 100 to 160 is read at y 130.
        int y = (int) ((r.getTop() + r.getBottom()) / 2);
        return y < 0 || y >= shot.getHeight() ? 0 : shot.getPixel((int) r.getLeft() + 2, y);
    }
}
