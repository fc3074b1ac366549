/*
 * Supplies the content of an animated-visibility block. On each call it checks that the scope is
 * non-null. It then wraps an AnimatedChartItem, built from its six stored values, in a remembered
 * composable lambda and hands that to SurfaceKt.Surface. The stored values pass through unchanged,
 * so AnimatedChartItem reads the same states, modifier, durations and alignment given here.
 */
package app.ui;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import util.SurfaceKt;

public final class AnimatedChartVisibility implements Function3 {
    /**
     * AnimatedChartItem remembers a FloatStateProvider over this state.
     */
    public final State visibleState;
    public final Modifier modifier;
    /**
     * durationMillis and modifier reach LyricComposables.LyricLineBox through AnimatedChartItem.
     */
    public final long durationMillis;
    public final Alignment.Horizontal alignment;
    /**
     * labelState and delayMillis go on to WordBoxLayout inside AnimatedChartItem.
     */
    public final State labelState;
    public final long delayMillis;

    public AnimatedChartVisibility(
            State visibleState,
            Modifier modifier,
            long durationMillis,
            Alignment.Horizontal alignment,
            State labelState,
            long delayMillis) {
        this.visibleState = visibleState;
        this.modifier = modifier;
        this.durationMillis = durationMillis;
        this.alignment = alignment;
        this.labelState = labelState;
        this.delayMillis = delayMillis;
    }

    @Override // Function3
    public final Object invoke(Object scopeArg, Object composerArg, Object flags) {
        AnimatedVisibilityScope scope = (AnimatedVisibilityScope) scopeArg;
        Composer composer = (Composer) composerArg;
        ((Number) flags).intValue();
        // Throws when the scope receiver is null, before any composition work.
        Intrinsics.checkNotNullParameter(scope, "$this$AnimatedVisibility");
        // A new AnimatedChartItem is built on every call and passed to rememberComposableLambda
        // under key -979411614 with the current composer.
        SurfaceKt.Surface(
                ComposableLambdaKt.rememberComposableLambda(
                        -979411614,
                        true,
                        new AnimatedChartItem(
                                this.visibleState,
                                this.modifier,
                                this.durationMillis,
                                this.alignment,
                                this.labelState,
                                this.delayMillis),
                        composer,
                        54),
                composer,
                6);
        return Unit.INSTANCE;
    }
}
