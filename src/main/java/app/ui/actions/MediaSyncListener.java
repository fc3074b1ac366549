package app.ui.actions;

import androidx.compose.runtime.MutableState;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.session.MediaController;

import com.calvidex.musicplay.data.objects.MainViewModelObject;
import com.calvidex.musicplay.data.objects.MediaViewModelObject;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Republishes the whole queue and the current index on each of four callbacks. This
 * keeps view model state matching the player after any of them.
 */
public final class MediaSyncListener implements Player.Listener {
    public final MediaController player;

    public MediaSyncListener(MediaController player) {
        this.player = player;
    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        // Both metadata callbacks reject a null metadata. onIsPlayingChanged takes a primitive boolean and needs no check.
        Intrinsics.checkNotNullParameter(mediaMetadata, "mediaMetadata");
        MediaController player = this.player;
        int count = player.getMediaItemCount();
        MutableState mediaItems = MediaViewModelObject.INSTANCE.getMediaItems();
        ArrayList list = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            list.add(player.getMediaItemAt(i));
        }
        // Rebuilt from index 0 to the item count - 1 each time, so an empty queue publishes an empty list.
        mediaItems.setValue(CollectionsKt.toList(list));
        MainViewModelObject.INSTANCE.getCurrentMediaItemIndex().setValue(player.getCurrentMediaItemIndex());
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        MediaController player = this.player;
        int count = player.getMediaItemCount();
        MutableState mediaItems = MediaViewModelObject.INSTANCE.getMediaItems();
        ArrayList list = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            list.add(player.getMediaItemAt(i));
        }
        mediaItems.setValue(CollectionsKt.toList(list));
        MainViewModelObject.INSTANCE.getCurrentMediaItemIndex().setValue(player.getCurrentMediaItemIndex());
    }

    @Override
    public final void onTimelineChanged(Timeline timeline, int reason) {
        // A removed or added item changes neither metadata nor the playing state.
        onIsPlayingChanged(this.player.isPlaying());
    }

    @Override
    public final void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
        Intrinsics.checkNotNullParameter(mediaMetadata, "mediaMetadata");
        MediaController player = this.player;
        int count = player.getMediaItemCount();
        MutableState mediaItems = MediaViewModelObject.INSTANCE.getMediaItems();
        ArrayList list = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            list.add(player.getMediaItemAt(i));
        }
        mediaItems.setValue(CollectionsKt.toList(list));
        MainViewModelObject.INSTANCE.getCurrentMediaItemIndex().setValue(player.getCurrentMediaItemIndex());
    }
}
