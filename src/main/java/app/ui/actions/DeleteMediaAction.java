package app.ui.actions;

import R1.Y_2;

import android.widget.Toast;

import androidx.media3.common.MediaItem;

import com.calvidex.musicplay.MainActivity;
import com.calvidex.musicplay.data.objects.MediaViewModelObject;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Two-argument callback that takes a queue index and its media item. Kind 0 calls l with a zero
 * position and then t. Any other kind calls D and shows a toast.
 */
public final class DeleteMediaAction implements Function2 {
    public final int kind;
    public final Y_2 controller;

    public DeleteMediaAction(Y_2 controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object indexArg, Object itemArg) {
        Unit unit = Unit.INSTANCE;
        Y_2 controller = this.controller;
        int kind = this.kind;
        // The index is unboxed from an Integer, so a null or non-Integer argument throws here.
        int index = (Integer)indexArg;
        MediaItem item = (MediaItem)itemArg;
        switch (kind) {
            case 0:
                MainActivity instance = MainActivity.instance;
                // The item is otherwise unused, but a null item still throws.
                Intrinsics.checkNotNullParameter(item, "<unused var>");
                controller.l(index, 0L);
                controller.t();
                return unit;
            default:
                instance = MainActivity.instance;
                Intrinsics.checkNotNullParameter(item, "<unused var>");
                controller.D(index);
                Toast.makeText(android.support.v4.media.session.b_2.D(), "已删除了 " + ((MediaItem)((List)MediaViewModelObject.INSTANCE.getMediaItems().getValue()).get(index)).mediaMetadata.title,Toast.LENGTH_SHORT ).show();
                return unit;
        }
    }
}
