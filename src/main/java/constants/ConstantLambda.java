package constants;

import android.os.Build;

import androidx.compose.runtime.SnapshotIntStateKt;

import com.calvidex.musicplay.data.objects.MediaViewModelObject;

import kotlin.jvm.functions.Function0;

/**
 * Initial values of the lyric view, told apart by kind: 18 the view height state (0 until the
 * first size is known), 19 the lyric lines when none are given (the current song's, read where the
 * view composes), 20 whether the lines may be blurred (RenderEffect, Android 12 and later).
 */
public final class ConstantLambda implements Function0 {
    public final int kind;

    public ConstantLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 18:
                return SnapshotIntStateKt.mutableIntStateOf(0);
            case 19:
                return MediaViewModelObject.INSTANCE.getLrcEntries().getValue();
            default:
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
        }
    }
}
