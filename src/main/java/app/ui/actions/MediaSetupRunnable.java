/*
 * Sets up the mini player and the queue view using the controller taken from
 * MainActivity.controllerFuture. It snapshots the controller's queue into the media view model,
 * installs Compose queue content on the binding's composeView and registers player listeners. Kind
 * 0 also loads mini-player artwork, sizes the compose view to 80% of the screen height and adds a
 * PlayerStateListener. Other kinds also publish the current index and add MediaSyncListener and
 * PlayingIconListener.
 */
package app.ui.actions;

import android.content.res.Resources;
import android.util.Log;
import android.widget.ImageView;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.media3.common.MediaMetadata;
import androidx.media3.session.MediaController;

import com.bumptech.glide.Glide;
import com.calvidex.musicplay.MainActivity;
import com.calvidex.musicplay.R;
import com.calvidex.musicplay.data.objects.MainViewModelObject;
import com.calvidex.musicplay.data.objects.MediaViewModelObject;
import com.google.common.util.concurrent.Futures;

import databinding.ActivityMainBinding;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MediaSetupRunnable implements Runnable {
    public final int kind;
    public final MainActivity activity;

    public MediaSetupRunnable(MainActivity activity, int id) {
        kind = id;
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        // After a recreation (e.g. the start's theme_mode switch) MainActivity.controllerFuture is
        // the new activity's, maybe not done yet: get() would block the main thread for good. The
        // new activity runs its own setup. A destroyed activity (left before the controller
        // connected) has no mini player to set up.
        if (activity != MainActivity.instance || activity.isDestroyed()) return;
        int i = 0;
        switch (this.kind) {
            case 0: {
                MainActivity instance = MainActivity.instance;
                // getUnchecked waits for the future and wraps a failure in an
                // UncheckedExecutionException.
                MediaController player = Futures.getUnchecked(MainActivity.controllerFuture);
                MediaMetadata metadata = player.getMediaMetadata();
                // String.valueOf turns a missing metadata or artwork Uri into the text "null". For
                // example, a song with no artwork gives "null", which the test below sends to the
                // placeholder.
                String artworkUrl = String.valueOf(metadata != null ? metadata.artworkUri : null);
                ImageView art = (ImageView)MainActivity.getMiniPlayer().findViewById(R.id.bottomart);
                // Blank, empty and "null" strings all load the ic_music placeholder. Any other
                // value loads the artwork Uri.
                if (StringsKt.isBlank(artworkUrl) || artworkUrl.equals("") || artworkUrl.equals("null")) {
                    Log.d("MainActivity", "artlurl is " + artworkUrl + " or blank");
                    Integer placeholder = R.drawable.ic_music;
                    Glide.with(MainActivity.getMiniPlayer()).load(placeholder).into(art);
                } else {
                    Log.d("MainActivity", "artlurl is ".concat(artworkUrl));
                    // Reads the metadata again and loads the Uri itself, not the string.
                    Glide.with(MainActivity.getMiniPlayer()).load(player.getMediaMetadata().artworkUri).into(art);
                }

                // 80% of the full display height, truncated: a 2400-pixel display gives 1920, and
                // 2401 gives 1920.8, cut to 1920.
                int screenHeight = (int) (Resources.getSystem().getDisplayMetrics().heightPixels * 0.8);
                ActivityMainBinding binding = activity.binding;
                if (binding == null) {
                    // This call always throws, so the throw after it is never reached. The same
                    // holds for each binding check below.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                binding.composeView.getLayoutParams().height = screenHeight;
                int count = player.getMediaItemCount();
                MutableState mediaItems = MediaViewModelObject.INSTANCE.getMediaItems();
                // Snapshot of the queue from index 0 to the item count - 1. A count of 0 publishes an empty
                // list, and toList gives the state its own list.
                ArrayList list = new ArrayList<>(count);
                for (int index = 0; index < count; index++) {
                    list.add(player.getMediaItemAt(index));
                }
                mediaItems.setValue(CollectionsKt.toList(list));
                ActivityMainBinding binding1 = activity.binding;
                if (binding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // ComposeContentLambda runs the same code for kinds 0 and 1, so the two branches
                // differ only in the work around this call and in their listeners.
                ComposeContentLambda content = new ComposeContentLambda(activity, player, 0);
                Function2 composable = ComposableLambdaKt.composableLambdaInstance(-2057903371, true, content);
                binding1.composeView.setContent(composable);
                // The listener keeps the artwork string computed above for its later blank test.
                player.addListener(new PlayerStateListener(artworkUrl, player, art));
                return;
            }
            default: {
                MainActivity instance = MainActivity.instance;
                MediaController player = Futures.getUnchecked(MainActivity.controllerFuture);
                int count = player.getMediaItemCount();
                MutableState mediaItems = MediaViewModelObject.INSTANCE.getMediaItems();
                ArrayList list = new ArrayList<>(count);
                // Reuses i, declared as 0 before the switch.
                for (; i < count; i++) {
                    list.add(player.getMediaItemAt(i));
                }
                mediaItems.setValue(CollectionsKt.toList(list));
                // Unlike kind 0, this branch also publishes the current item index.
                MainViewModelObject.INSTANCE.getCurrentMediaItemIndex().setValue(player.getCurrentMediaItemIndex());
                ActivityMainBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                ComposeContentLambda content = new ComposeContentLambda(activity, player, 1);
                Function2 composable = ComposableLambdaKt.composableLambdaInstance(-1548996529, true, content);
                binding.composeView.setContent(composable);
                // From here MediaSyncListener republishes the queue and index when the player
                // changes, and PlayingIconListener keeps the button icon current. This branch
                // loads no artwork.
                player.addListener(new MediaSyncListener(player));
                player.addListener(new PlayingIconListener());
                return;
            }
        }

    }
}
