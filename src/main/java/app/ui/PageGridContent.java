/*
 * Draws one lyric row. invoke either skips when Compose reports nothing changed, or calls
 * LyricComposables.LyricItem with the row's line, title and flags plus five zero-argument
 * suppliers. Each supplier lives in its own remembered group and is rebuilt only when the inputs
 * that group checks change, so otherwise LyricItem receives the same supplier instances across
 * recompositions. The three State fields and scrollState become value suppliers, index and items2
 * become a page-offset supplier, and context, pageSource, index, fragment and items feed a
 * VibrateAndSeek callback.
 */
package app.ui;

import android.content.Context;
import androidx.compose.animation.core.Easing;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.text.TextMeasurer;
import androidx.fragment.app.Fragment;

import graphics.Color;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import model.LyricLine;

/**
 * Content that wraps the states in cached suppliers and passes them, with the current padding
 * values, to LyricComposables.LyricItem.
 */
public final class PageGridContent implements Function2 {

    public final List items;
    public final Function0 selectionProvider;
    public final LyricLine line;
    public final LazyItemScope itemScope;
    public final State firstState;
    public final State secondState;
    public final String title;
    public final State thirdState;
    public final TextMeasurer measurer;
    public final MutableState scrollState;
    public final int index;
    public final List items2;
    public final boolean enabled;
    public final Function0 visibleProvider;
    public final Context context;
    public final Fragment fragment;
    public final State leftPadding;
    public final State rightPadding;
    public final MutableIntState pageSource;

    public PageGridContent(List items, Function0 selectionProvider, LyricLine line, LazyItemScope itemScope, State firstState, State secondState, String title, State thirdState, TextMeasurer measurer, MutableState scrollState, int index, List items2, boolean enabled, Function0 visibleProvider, Context context, Fragment fragment, State leftPadding, State rightPadding, MutableIntState pageSource) {
        this.items = items;
        this.selectionProvider = selectionProvider;
        this.line = line;
        this.itemScope = itemScope;
        this.firstState = firstState;
        this.secondState = secondState;
        this.title = title;
        this.thirdState = thirdState;
        this.measurer = measurer;
        this.scrollState = scrollState;
        this.index = index;
        this.items2 = items2;
        this.enabled = enabled;
        this.visibleProvider = visibleProvider;
        this.context = context;
        this.fragment = fragment;
        this.leftPadding = leftPadding;
        this.rightPadding = rightPadding;
        this.pageSource = pageSource;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two bits of the changed flags equal 2 and the composer reports that it may
        // skip, the earlier output is kept and none of the body runs.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Drops only the final element: five items give the first four, and an empty or
            // one-element list gives an empty list.
            List filteredItems = CollectionsKt.dropLast(this.items, 1);
            // selectionProvider and both padding states are read directly on every run rather than
            // cached, so their latest values reach LyricItem each time.
            boolean visible = ((Boolean) this.selectionProvider.invoke()).booleanValue();
            LyricLine line = this.line;
            State leftPadding = this.leftPadding;

            Easing easing = LyricComposables.fontWeightSpec;
            // Color.packedValue turns each padding state's value into a long. The left value
            // becomes offsetA and the right value becomes offsetB in the LyricItem call.
            long offsetA = Color.packedValue(leftPadding.getValue());
            long offsetB = Color.packedValue(this.rightPadding.getValue());

            // A new StateValueSupplier is built only when firstState differs, by equals, from the
            // one recorded in this group's slot, or when the slot is still empty on first
            // composition. Otherwise the stored supplier is reused.
            composer.startReplaceGroup(-362584866);
            State firstState = this.firstState;
            boolean firstChanged = composer.changed(firstState);
            Object firstValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (firstChanged || firstValue == empty) {
                firstValue = new StateValueSupplier(firstState, 0);
                composer.updateRememberedValue(firstValue);
            }
            Function0 firstSupplier = (Function0) firstValue;
            composer.endReplaceGroup();

            composer.startReplaceGroup(-362580550);
            State secondState = this.secondState;
            boolean secondChanged = composer.changed(secondState);
            Object secondValue = composer.rememberedValue();
            if (secondChanged || secondValue == empty) {
                // Kind 1 makes this supplier return the state's value cast to Boolean, as kind 0
                // does for firstState.
                secondValue = new StateValueSupplier(secondState, 1);
                composer.updateRememberedValue(secondValue);
            }
            Function0 secondSupplier = (Function0) secondValue;
            composer.endReplaceGroup();

            composer.startReplaceGroup(-362564299);
            State thirdState = this.thirdState;
            boolean thirdChanged = composer.changed(thirdState);
            Object thirdValue = composer.rememberedValue();
            if (thirdChanged || thirdValue == empty) {
                // Kind 2 makes this supplier return the value as a Float, so thirdState must hold
                // a Float.
                thirdValue = new StateValueSupplier(thirdState, 2);
                composer.updateRememberedValue(thirdValue);
            }
            Function0 thirdSupplier = (Function0) thirdValue;
            composer.endReplaceGroup();

            composer.startReplaceGroup(-362552131);
            MutableState scrollState = this.scrollState;
            boolean scrollChanged = composer.changed(scrollState);
            Object scrollValue = composer.rememberedValue();
            if (scrollChanged || scrollValue == empty) {
                // scrollState also gets kind 1, so its supplier casts the state's value to
                // Boolean.
                scrollValue = new StateValueSupplier(scrollState, 1);
                composer.updateRememberedValue(scrollValue);
            }
            Function0 scrollSupplier = (Function0) scrollValue;
            composer.endReplaceGroup();

            composer.startReplaceGroup(-362549857);
            int index = this.index;
            boolean indexChanged = composer.changed(index);
            List secondFilter = this.items2;
            // changedInstance compares items2 by reference, so a different list with equal
            // contents still rebuilds the supplier.
            boolean secondListChanged = composer.changedInstance(secondFilter);
            Object indexValue = composer.rememberedValue();
            if (indexChanged || secondListChanged || indexValue == empty) {
                // Kind 2 looks up items2 at index + 1. With three entries and index 2 it returns
                // 0, while index 0 returns the first component of the first pair in entry 1.
                indexValue = new PageStateSupplier(index, 2, secondFilter);
                composer.updateRememberedValue(indexValue);
            }
            Function0 indexSupplier = (Function0) indexValue;
            composer.endReplaceGroup();

            composer.startReplaceGroup(-362543914);
            // The checks are joined with the non-short-circuit | so that every changed call runs
            // on each pass. Each call reads and updates a composer slot, and skipping one would
            // misalign the slots that follow.
            boolean contextChanged = composer.changedInstance(this.context) | composer.changed(index);
            Fragment requestManager = this.fragment;
            boolean requestChanged = composer.changedInstance(requestManager);
            boolean listChanged = requestChanged | composer.changedInstance(this.items);
            Object vibrateValue = composer.rememberedValue();
            if (contextChanged || listChanged || vibrateValue == empty) {
                MutableIntState pageSource = this.pageSource;
                // pageSource is captured here but is not among the checks above, so replacing only
                // pageSource keeps the earlier VibrateAndSeek.
                vibrateValue = new VibrateAndSeek(this.context, pageSource, index, requestManager, this.items);
                composer.updateRememberedValue(vibrateValue);
            }
            Function0 vibrateSupplier = (Function0) vibrateValue;
            composer.endReplaceGroup();

            TextMeasurer measurer = this.measurer;
            // line is passed both whole and as its translationSize.
            LyricComposables.LyricItem(this.itemScope, firstSupplier, secondSupplier, filteredItems, line, this.title, visible, line.translationSize, thirdSupplier, offsetA, offsetB, measurer, scrollSupplier, indexSupplier, this.enabled, this.visibleProvider, vibrateSupplier, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
