/*
 * Runs as a composable lambda that takes the Composer and a changed-flags int. It keys a
 * LaunchedEffect on the current user-scroll value, so each change of that value cancels the
 * running FlagResetEffect and starts it again. The effect object is remembered and rebuilt only
 * when either state object changes.
 */
package content;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;

import app.ui.FlagResetEffect;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda that restarts resetFlagAfterDelay whenever the user-scroll flag
 * changes: a scroll turns auto-scroll off at once, and 1.6 s after the fling ends it turns back on.
 */
public final class PlayerContent implements Function2 {
    public final MutableState userScrolling;
    public final MutableState autoScroll;

    public PlayerContent(MutableState userScrolling, MutableState autoScroll) {
        this.userScrolling = userScrolling;
        this.autoScroll = autoScroll;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer composer1 = (Composer) composer;
        // When the low two flag bits are 2 and the composer may skip, the whole group is skipped
        // and the running effect is left as it is.
        if ((((Number) flags).intValue() & 3) == 2 && composer1.getSkipping()) {
            composer1.skipToGroupEnd();
        } else {
            // Reading the value here makes this scope recompose when the flag flips, which re-keys
            // the effect.
            Object scrolling = this.userScrolling.getValue();
            composer1.startReplaceGroup(-1433215385);
            boolean changed = composer1.changed(this.userScrolling) | composer1.changed(this.autoScroll);
            Object effect = composer1.rememberedValue();
            if (changed || effect == Composer.Companion.getEmpty()) {
                effect = new FlagResetEffect(this.userScrolling, this.autoScroll, null);
                composer1.updateRememberedValue(effect);
            }
            composer1.endReplaceGroup();
            EffectsKt.LaunchedEffect(scrolling, (Function2) effect, composer1, 0);
        }
        return Unit.INSTANCE;
    }
}
