/*
 * Builds the screen's modifier chain and its list content during composition, remembering each
 * helper object so it is rebuilt only when the values it depends on change. The chain goes
 * fillMaxSize, then clickable with a remembered interaction source and a RepeatedAction wrapping
 * onRefresh, then nestedScroll with the tracker, then onSizeChanged with a SwitchFunction over
 * pageIndexState. The item content is a LazyPageList built from most captured fields and passed to
 * LazyColumn together with the shared list state.
 */
package app.ui;

import android.content.Context;

import androidx.compose.foundation.Clickables;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.LayoutModifiers;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.nestedscroll.NestedScrollModifierKt;
import androidx.compose.ui.layout.OnRemeasuredModifierKt;
import androidx.compose.ui.text.TextMeasurer;
import androidx.fragment.app.Fragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import model.LyricLine;

import sequences.SwitchFunction;

/**
 * Screen body: a full-size, clickable lazy column that tracks nested scrolling, with its items
 * built by LazyPageList from the captured state.
 */
public final class ScreenContent implements Function2 {
    public final LazyListState lazyListState;
    public final List items;
    public final Function0 onDismiss;
    public final State badgeCount;
    public final Function1 onScrolled;
    public final SnapshotStateList labels;
    public final Function0 onRefresh;
    public final float scale;
    public final State headerImage;
    /**
     * pageIndexState feeds only the size-change handler, while pageState goes into LazyPageList
     * without being compared.
     */
    public final MutableIntState pageIndexState;
    public final Function0 onClose;
    public final Function0 onEdit;
    public final Context context;
    public final Fragment fragment;
    public final State selectionCount;
    public final State countB;
    public final MutableState offsetState;
    public final TextMeasurer measurer;
    /**
     * enabled is compared as a boolean input below and forwarded to LazyPageList.
     */
    public final boolean enabled;
    public final State countA;
    public final LyricLine line;
    /**
     * This is the connection given to nestedScroll, so scroll deltas from the list pass through
     * it.
     */
    public final NestedScrollTracker nestedScrollConnection;
    public final MutableIntState pageState;
    public final State footerImage;

    public ScreenContent(Function0 onRefresh, NestedScrollTracker nestedScrollConnection, MutableIntState pageIndexState, LazyListState lazyListState, Function1 onScrolled, List items, Function0 onEdit, boolean enabled, Function0 onDismiss, LyricLine line, State headerImage, State footerImage, TextMeasurer measurer, Function0 onClose, Context context, Fragment fragment, State selectionCount, MutableIntState pageState, State countA, State countB, float scale, MutableState offsetState, SnapshotStateList labels, State badgeCount) {
        this.onRefresh = onRefresh;
        this.nestedScrollConnection = nestedScrollConnection;
        this.pageIndexState = pageIndexState;
        this.lazyListState = lazyListState;
        this.onScrolled = onScrolled;
        this.items = items;
        this.onEdit = onEdit;
        this.enabled = enabled;
        this.onDismiss = onDismiss;
        this.line = line;
        this.headerImage = headerImage;
        this.footerImage = footerImage;
        this.measurer = measurer;
        this.onClose = onClose;
        this.context = context;
        this.fragment = fragment;
        this.selectionCount = selectionCount;
        this.pageState = pageState;
        this.countA = countA;
        this.countB = countB;
        this.scale = scale;
        this.offsetState = offsetState;
        this.labels = labels;
        this.badgeCount = badgeCount;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer composer1 = (Composer) composer;
        int flagsInt = ((Number) flags).intValue();
        // The body is skipped only when the low two flag bits are 2 and the composer allows
        // skipping.
        if ((flagsInt & 3) != 2 || !composer1.getSkipping()) {
            // This is passed to LazyColumn below as content padding around the items.
            PaddingValues contentPadding = LayoutModifiers.paddingValues(0, 16);
            composer1.startReplaceGroup(2010495667);
            Object sourceValue = composer1.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The source is remembered with no key comparison, so the same interaction source
            // lasts as long as this group stays in composition.
            if (sourceValue == empty) {
                sourceValue = InteractionSourceKt.MutableInteractionSource();
                composer1.updateRememberedValue(sourceValue);
            }
            MutableInteractionSource swipeState = (MutableInteractionSource) sourceValue;
            // Each remember sits in its own replace group, so every remembered value is looked up
            // in a fixed slot on each composition.
            composer1.endReplaceGroup();
            composer1.startReplaceGroup(2010497673);
            Function0 onRefresh = this.onRefresh;
            boolean refreshChanged = composer1.changed(onRefresh);
            Object clickValue = composer1.rememberedValue();
            if (refreshChanged || clickValue == empty) {
                // The handler is rebuilt only when onRefresh changes, so the clickable receives
                // the same handler instance across recompositions.
                clickValue = new RepeatedAction(2, onRefresh);
                composer1.updateRememberedValue(clickValue);
            }
            Function0 onClick = (Function0) clickValue;
            composer1.endReplaceGroup();
            // The chain starts from fillMaxSize with fraction 1, so the click area and nested
            // scroll cover all the space available to the column.
            Modifier swipeModifier = NestedScrollModifierKt.nestedScroll(Clickables.clickable(SizeKt.fillMaxSize(Modifier.Companion, 1.0f),
                    swipeState, null, false, null, onClick, 28), nestedScrollConnection, null);
            composer1.startReplaceGroup(2010502747);
            MutableIntState pageIndexState = this.pageIndexState;
            boolean pageChanged = composer1.changed(pageIndexState);
            Object keyValue = composer1.rememberedValue();
            if (pageChanged || keyValue == empty) {
                // The handler is rebuilt only when pageIndexState changes; onSizeChanged calls it
                // with the new size on first layout and each time the measured size changes.
                keyValue = new SwitchFunction(14, pageIndexState);
                composer1.updateRememberedValue(keyValue);
            }
            Function1 onKeyAction = (Function1) keyValue;
            composer1.endReplaceGroup();
            Modifier keyModifier = OnRemeasuredModifierKt.onSizeChanged(swipeModifier, onKeyAction);
            composer1.startReplaceGroup(2010515230);
            // Fourteen inputs are combined with bitwise OR rather than ||, so every changed call
            // runs and records its value on each composition, whatever the earlier results.
            boolean scrolledChanged = composer1.changed(this.onScrolled);
            List items = this.items;
            boolean changed = scrolledChanged | composer1.changedInstance(items) | composer1.changed(lazyListState) | composer1.changed(this.onEdit) | composer1.changed(this.enabled) | composer1.changed(this.onDismiss);
            LyricLine line = this.line;
            boolean themeChanged = changed | composer1.changed(line);
            State headerImage = this.headerImage;
            boolean headerChanged = themeChanged | composer1.changed(headerImage);
            State footerImage = this.footerImage;
            boolean footerChanged = headerChanged | composer1.changed(footerImage) | composer1.changed(measurer) | composer1.changed(onClose) | composer1.changedInstance(context);
            Fragment fragment = this.fragment;
            boolean allChanged = footerChanged | composer1.changedInstance(fragment) | composer1.changed(selectionCount);
            Object contentValue = composer1.rememberedValue();
            // pageState, countA, countB, scale, offsetState, labels and badgeCount are captured
            // but never compared. A change to those alone reuses the old LazyPageList.
            if (allChanged || contentValue == empty) {
                LazyPageList content = new LazyPageList(onScrolled, items, pageState, lazyListState, countA, selectionCount, countB, scale, offsetState, onEdit, enabled, labels, onDismiss, line, measurer, onClose, context, fragment, headerImage, footerImage,
                        badgeCount);
                composer1.updateRememberedValue(content);
                contentValue = content;
            }
            // LazyColumn takes its item builder as a one-argument function, so the remembered
            // LazyPageList is used as a Function1.
            Function1 data = (Function1) contentValue;
            composer1.endReplaceGroup();
            // The same lazyListState instance is both the column's scroll state and an input
            // compared above, so swapping it also rebuilds the item content.
            LazyDslKt.LazyColumn(keyModifier, lazyListState, contentPadding, false, null, null, null, false, null, data, composer1, 384, 504);
        } else {
            // Skipping leaves the previously emitted column untouched.
            composer1.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
