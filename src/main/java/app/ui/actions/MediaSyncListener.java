package app.ui.actions;

import R1.W_2;

import V2.z_2;

import androidx.compose.runtime.MutableState;
import androidx.media3.common.MediaMetadata;

import com.calvidex.musicplay.data.objects.MainViewModelObject;
import com.calvidex.musicplay.data.objects.MediaViewModelObject;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Republishes the whole queue and the current index from c() on each of three callbacks. This
 * keeps view model state matching the player after any of them.
 */
public final class MediaSyncListener implements W_2{
    public final z_2 player;

    public MediaSyncListener(z_2 player) {
        this.player = player;
    }

    @Override
    public final void O(MediaMetadata mediaMetadata) {
        // O and v reject a null metadata. V takes a primitive boolean and needs no check.
        Intrinsics.checkNotNullParameter(mediaMetadata, "mediaMetadata");
        z_2 player = this.player;
        int count = player.j();
        MutableState mediaItems = MediaViewModelObject.INSTANCE.getMediaItems();
        ArrayList list = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            list.add(player.i(i));
        }
        // Rebuilt from index 0 to j() - 1 each time, so an empty queue publishes an empty list.
        mediaItems.setValue(CollectionsKt.toList(list));
        MainViewModelObject.INSTANCE.getCurrentMediaItemIndex().setValue(player.c());
    }

    @Override
    public final void V(boolean isPlaying) {
        z_2 player = this.player;
        int count = player.j();
        MutableState mediaItems = MediaViewModelObject.INSTANCE.getMediaItems();
        ArrayList list = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            list.add(player.i(i));
        }
        mediaItems.setValue(CollectionsKt.toList(list));
        MainViewModelObject.INSTANCE.getCurrentMediaItemIndex().setValue(player.c());
    }

    @Override
    public final void v(MediaMetadata mediaMetadata) {
        Intrinsics.checkNotNullParameter(mediaMetadata, "mediaMetadata");
        z_2 player = this.player;
        int count = player.j();
        MutableState mediaItems = MediaViewModelObject.INSTANCE.getMediaItems();
        ArrayList list = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            list.add(player.i(i));
        }
        mediaItems.setValue(CollectionsKt.toList(list));
        MainViewModelObject.INSTANCE.getCurrentMediaItemIndex().setValue(player.c());
    }
}
