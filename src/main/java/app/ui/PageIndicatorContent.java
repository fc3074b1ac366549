/*
 * Starts a LaunchedEffect keyed on the current value of pageSource, whose block is a
 * SliderAnimator built from this object's fields. Reading pageSource during composition subscribes
 * this content to it, so each page change recomposes, passes a new key and restarts the block. The
 * SliderAnimator is remembered and rebuilt only when pageIndex, firstState, secondState,
 * scrollState or offset change.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PageIndicatorContent implements Function2 {

    public final MutableIntState pageSource;
    public final int pageIndex;
    public final State firstState;
    public final State secondState;
    public final MutableState scrollState;
    public final float offset;
    public final State thirdState;
    public final State fourthState;
    public final float spacing;

    public PageIndicatorContent(MutableIntState pageSource, int pageIndex, State firstState, State secondState, MutableState scrollState, float offset, State thirdState, State fourthState, float spacing) {
        this.pageSource = pageSource;
        this.pageIndex = pageIndex;
        this.firstState = firstState;
        this.secondState = secondState;
        this.scrollState = scrollState;
        this.offset = offset;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.spacing = spacing;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // pageCount holds pageSource's current value and serves as the effect's key.
            Integer pageCount = this.pageSource.getIntValue();
            composer.startReplaceGroup(-362512967);

            // Uses | so each of the five changed calls runs and updates its slot on every pass.
            // thirdState, fourthState, spacing and pageSource are not checked, so changing only
            // those keeps the earlier SliderAnimator.
            boolean paramsChanged = composer.changed(this.pageIndex) | composer.changed(this.firstState) | composer.changed(this.secondState) | composer.changed(this.scrollState) | composer.changed(this.offset);
            Object layout = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (paramsChanged || layout == empty) {
                MutableState scrollState = this.scrollState;
                State thirdState = this.thirdState;

                int pageIndex = this.pageIndex;
                MutableIntState pageSource = this.pageSource;
                State firstState = this.firstState;
                State fourthState = this.fourthState;
                float offset = this.offset;
                float spacing = this.spacing;

                // Receives the state objects themselves rather than their current values.
                layout = new SliderAnimator(thirdState, pageIndex, pageSource, firstState, this.secondState, fourthState, scrollState, offset, spacing, null);
                composer.updateRememberedValue(layout);
            }

            composer.endReplaceGroup();
            // Re-runs the effect whenever the current page changes
            EffectsKt.LaunchedEffect(pageCount, (Function2) layout, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
