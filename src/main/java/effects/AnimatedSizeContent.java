/*
 * Composable body of a spacer whose height follows a Dp held in a Compose State. It is compiled as
 * a two-argument function of composer and change flags.
 */
package effects;

import androidx.compose.foundation.layout.LayoutModifiers;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Composable lambda: a spacer under a lyric row as tall as the animated size. */
public final class AnimatedSizeContent implements Function2 {
    public final State size;

    public AnimatedSizeContent(State size) {
        this.size = size;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer composer1 = (Composer) composer;
        // When the low two change bits equal 2 and the composer is skipping, the previous output
        // is kept; otherwise the spacer is emitted with the current size.
        if ((((Number) flags).intValue() & 3) == 2 && composer1.getSkipping()) {
            composer1.skipToGroupEnd();
        } else {
            SpacerKt.Spacer(LayoutModifiers.height(Modifier.Companion, ((Dp) this.size.getValue()).getValue()), composer1, 0);
        }
        return Unit.INSTANCE;
    }
}
