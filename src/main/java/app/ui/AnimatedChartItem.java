package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AnimatedChartItem implements Function2 {
    public final State visibleState;
    public final Modifier modifier;
    public final long durationMillis;
    public final Alignment.Horizontal alignment;
    public final State labelState;
    public final long delayMillis;

    public AnimatedChartItem(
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

    @Override // Function2
    public final Object invoke(Object composerArg, Object flags) {
        Composer composer = (Composer) composerArg;
        // When the low two bits of flags equal 2 and composer.getSkipping() holds, only
        // skipToGroupEnd() runs and no content is built on this pass.
        if ((((Number) flags).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // startReplaceGroup(681748886) opens the section that endReplaceGroup() closes below, so
            // the remember block must stay between the two calls.
            composer.startReplaceGroup(681748886);
            State visibleState = this.visibleState;
            boolean changed = composer.changed(visibleState);
            Object remembered = composer.rememberedValue();
            // The provider is rebuilt only when visibleState changed since the last pass or the
            // stored slot still holds Composer.Companion.getEmpty().
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new FloatStateProvider(visibleState, 0);
                composer.updateRememberedValue(remembered);
            }
            Function0 visibility = (Function0) remembered;
            composer.endReplaceGroup();
            // WordBoxLayout and LyricLineBox receive the same alignment instance.
            Alignment.Horizontal alignment = this.alignment;
            ComposableLambda contentComposable =
                    ComposableLambdaKt.rememberComposableLambda(
                            1134230018,
                            true,
                            new WordBoxLayout(alignment, this.labelState, this.delayMillis),
                            composer,
                            54);
            LyricComposables.LyricLineBox(
                    visibility,
                    this.modifier,
                    this.durationMillis,
                    alignment,
                    contentComposable,
                    composer,
                    24576);
        }
        return Unit.INSTANCE;
    }
}
