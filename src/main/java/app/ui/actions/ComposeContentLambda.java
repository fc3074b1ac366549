/*
 * Compose content body that draws the activity's ComposeContent for the stored media controller,
 * or skips when nothing has changed. Both kinds run the same code.
 */
package app.ui.actions;

import androidx.compose.runtime.Composer;
import androidx.media3.session.MediaController;

import com.calvidex.musicplay.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ComposeContentLambda implements Function2{
    public final int kind;
    public final MainActivity activity;
    public final MediaController player;

    public ComposeContentLambda(MainActivity activity, MediaController player, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.player = player;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch(kind) {
            case 0:
                Composer composer = (Composer)composerArg;
                // Composes unless the low two bits of the changed flags equal 2 and the composer
                // is skipping. For example, flags 2 with skipping on jumps to the group end, while
                // flags 0 always composes.
                if ((((Number)changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    MediaController controller = player;
                    // A null controller throws here, before ComposeContent is called.
                    Intrinsics.checkNotNull(controller);
                    activity.ComposeContent(controller, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                composer = (Composer)composerArg;
                if ((((Number)changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    MediaController controller = player;
                    Intrinsics.checkNotNull(controller);
                    activity.ComposeContent(controller, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
