package app.ui.actions;

import android.widget.Toast;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;

import com.calvidex.musicplay.MainActivity;
import com.calvidex.musicplay.data.objects.MediaViewModelObject;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Two-argument callback that takes a queue index and its media item. Kind 0 seeks to that item
 * at position zero and then plays. Any other kind removes the item and shows a toast.
 */
public final class DeleteMediaAction implements Function2 {
    public final int kind;
    public final Player controller;

    public DeleteMediaAction(Player controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object indexArg, Object itemArg) {
        Unit unit = Unit.INSTANCE;
        Player controller = this.controller;
        int kind = this.kind;
        // The index is unboxed from an Integer, so a null or non-Integer argument throws here.
        int index = (Integer)indexArg;
        MediaItem item = (MediaItem)itemArg;
        switch (kind) {
            case 0:
                MainActivity instance = MainActivity.instance;
                // The item is otherwise unused, but a null item still throws.
                Intrinsics.checkNotNullParameter(item, "<unused var>");
                controller.seekTo(index, 0L);
                controller.play();
                return unit;
            default:
                instance = MainActivity.instance;
                Intrinsics.checkNotNullParameter(item, "<unused var>");
                // The toast reads the queue state before the removal republishes it (MediaSyncListener).
                Toast.makeText(MainActivity.getApp(), "已删除了 " + ((MediaItem)((List)MediaViewModelObject.INSTANCE.getMediaItems().getValue()).get(index)).mediaMetadata.title,Toast.LENGTH_SHORT ).show();
                controller.removeMediaItem(index);
                return unit;
        }
    }
}
