/*
 * Composes one page, chosen by the item index, through three Surface calls in order. For that page
 * it remembers two PageStateSupplier derived states, a ListOffsetCalculation state, a selection
 * state, a saveable state seeded from the page, the page's translation text and a label flag, and
 * passes them to PageGridContent. A group keyed by index then builds a combined offset, an
 * indicator offset and a target size for PageIndicatorContent. The last Surface shows that size
 * animated by a tween or a spring.
 */
package app.ui;

import android.content.Context;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.Easing;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.text.TextMeasurer;
import androidx.compose.ui.unit.Dp;
import androidx.fragment.app.Fragment;

import animation.DpAnimations;

import runtime.Saveables;

import common.CombinedOffset;
import common.ListOffsetCalculation;

import effects.AnimatedSizeContent;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import listing.ListSupplier;

import model.LyricLine;

import util.SurfaceKt;

/**
 * A Kotlin Lambda of arity four (item scope, index, composer and change flags), matching a lazy
 * list's indexed item content.
 */
public final class TrackListItem extends Lambda implements Function4 {
    public final List extras;
    public final Context context;
    public final State counter;
    public final LazyListState lazyListState;
    public final State progressState;
    public final MutableIntState source;
    public final boolean highlighted;
    public final TextMeasurer measurer;
    public final Function0 onAction;
    public final Function0 onRetry;
    public final State offsetState;
    public final float scale;
    public final State itemsState;
    public final LyricLine line;
    public final Function0 onItemClick;
    public final MutableState imageSize;
    public final State imageRequest;
    public final Fragment fragment;
    public final State placeholder;
    public final SnapshotStateList labels;
    public final List items;

    public TrackListItem(List items, MutableIntState source, LazyListState lazyListState, State progressState, State offsetState, State itemsState, float scale, MutableState imageSize, Function0 onItemClick, boolean highlighted, SnapshotStateList labels, Function0 onAction, LyricLine line, TextMeasurer measurer, List extras, Function0 onRetry, Context context, Fragment fragment, State imageRequest, State placeholder, State counter) {
        super(4);
        this.items = items;
        this.source = source;
        this.lazyListState = lazyListState;
        this.progressState = progressState;
        this.offsetState = offsetState;
        this.itemsState = itemsState;
        this.scale = scale;
        this.imageSize = imageSize;
        this.onItemClick = onItemClick;
        this.highlighted = highlighted;
        this.labels = labels;
        this.onAction = onAction;
        this.line = line;
        this.measurer = measurer;
        this.extras = extras;
        this.onRetry = onRetry;
        this.context = context;
        this.fragment = fragment;
        this.imageRequest = imageRequest;
        this.placeholder = placeholder;
        this.counter = counter;
    }

    @Override
    public final Object invoke(Object item, Object index, Object composer, Object flags) {
        LazyItemScope lazyItemScope = (LazyItemScope) item;
        int intVal = ((Number) index).intValue();
        Composer composer1 = (Composer) composer;
        int flagsInt = ((Number) flags).intValue();
        // Change flags for the item scope and the index
        int scopeFlags;
        // When the caller left bits 1-2 clear, the scope's change state is decided here: 4 if the
        // composer saw it change, 2 if not. With flags 0 and an unchanged scope, scopeFlags
        // becomes 2.
        if ((flagsInt & 6) == 0) {
            scopeFlags = (composer1.changed(lazyItemScope) ? 4 : 2) | flagsInt;
        } else {
            scopeFlags = flagsInt;
        }
        // The index gets the same treatment in bits 4-5, with 32 for changed and 16 for unchanged;
        // bits the caller already set are kept.
        int dirty = (flagsInt & 0x30) == 0 ? scopeFlags | (composer1.changed(intVal) ? 32 : 16) : scopeFlags;
        // Mask 0x93 keeps bits 0, 1, 4 and 7. Only the pattern 146 (0x92: scope unchanged, index
        // unchanged, bit 7 set, bit 0 clear) passes false here and lets the composer decide
        // whether to skip.
        if (!composer1.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            composer1.skipToGroupEnd();
        } else {
            // The index must lie inside items; each element is itself a list whose entries are
            // later read as Pair values.
            List pageItems = (List) this.items.get(intVal);
            // This replace group stays open until the very end and encloses both movable groups.
            composer1.startReplaceGroup(715063257);
            MutableIntState pageSource = source;
            // Reading the page in composition subscribes this item to it, so a page change
            // recomposes the item and re-keys the supplier states below.
            int currentPage = pageSource.getIntValue();
            composer1.startReplaceGroup(1547081691);
            boolean offsetChanged = composer1.changed(currentPage) | composer1.changed(pageItems);
            Object offsetValue = composer1.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (offsetChanged || offsetValue == empty) {
                // The two PageStateSupplier instances differ only in their second argument, 0 here
                // and 1 below; both are rebuilt when the page number or the page list changes.
                offsetValue = SnapshotStateKt.derivedStateOf(new PageStateSupplier(intVal, 0, pageSource));
                composer1.updateRememberedValue(offsetValue);
            }
            State offset = (State) offsetValue;
            composer1.endReplaceGroup();
            int alphaPage = pageSource.getIntValue();
            composer1.startReplaceGroup(1547087455);
            boolean alphaChanged = composer1.changed(alphaPage) | composer1.changed(pageItems);
            Object alphaValue = composer1.rememberedValue();
            if (alphaChanged || alphaValue == empty) {
                alphaValue = SnapshotStateKt.derivedStateOf(new PageStateSupplier(intVal, 1, pageSource));
                composer1.updateRememberedValue(alphaValue);
            }
            State visibleAlpha = (State) alphaValue;
            composer1.endReplaceGroup();
            int listPage = pageSource.getIntValue();
            LazyListState list = lazyListState;
            // The first visible index is read here, so scrolling to a new first item recreates the
            // ListOffsetCalculation state, as a page change does.
            int firstVisibleIndex = list.getFirstVisibleItemIndex();
            composer1.startReplaceGroup(1547094812);
            boolean listChanged = composer1.changed(listPage) | composer1.changed(firstVisibleIndex);
            Object listValue = composer1.rememberedValue();
            if (listChanged || listValue == empty) {
                MutableState imageSize = this.imageSize;
                listValue = SnapshotStateKt.derivedStateOf(new ListOffsetCalculation(list, pageSource, imageSize));
                composer1.updateRememberedValue(listValue);
            }
            State listOffset = (State) listValue;
            composer1.endReplaceGroup();
            // The page list is the only input given to rememberSaveable, alongside the remembered
            // ListSupplier factory built from the same list.
            Object[] args = {pageItems};
            composer1.startReplaceGroup(1547110474);
            boolean itemsChanged = composer1.changedInstance(pageItems);
            Object factoryValue = composer1.rememberedValue();
            if (itemsChanged || factoryValue == empty) {
                factoryValue = new ListSupplier(pageItems);
                composer1.updateRememberedValue(factoryValue);
            }
            Function0 stateFactory = (Function0) factoryValue;
            composer1.endReplaceGroup();
            MutableState savedState = (MutableState) Saveables.rememberSaveable(args, null, null, stateFactory, composer1, 0, 6);
            // The group is keyed by the page list object, so its state follows that list if the
            // list's position among sibling groups changes.
            composer1.startMovableGroup(1547116733, pageItems);
            composer1.startReplaceGroup(1547116423);
            boolean descriptionChanged = composer1.changed(pageItems);
            Object descriptionValue = composer1.rememberedValue();
            if (descriptionChanged || descriptionValue == empty) {
                Pair pair = (Pair) CollectionsKt.lastOrNull(pageItems);
                String text;
                // The description (the translation) is the last pair's second value. It is null when
                // the list is empty, when that value is null, or when it is blank.
                if (pair != null && (text = (String) pair.getSecond()) != null && !StringsKt.isBlank(text)) {
                    descriptionValue = text;
                } else {
                    descriptionValue = null;
                }
                // A null result is stored too; it differs from the empty marker, so it is not
                // recomputed until the page list changes.
                composer1.updateRememberedValue(descriptionValue);
            }
            String description = (String) descriptionValue;
            composer1.endReplaceGroup();
            composer1.startReplaceGroup(1547121984);
            // By precedence this is (dirty & 0x70) ^ 0x30. Index bits 32 (changed) yield 16, bits
            // 16 (unchanged) yield 32, and any other pattern yields more than 32.
            int indexFlags = dirty & 0x70 ^ 0x30;
            // The result is true when the index is flagged changed and false when it is flagged
            // unchanged; otherwise the composer is asked. For example, bits 16 give indexFlags 32,
            // which is not above 32, so the state is reused.
            int selectionChanged = indexFlags > 32 && composer1.changed(intVal) || (dirty & 0x30) == 32 ? 1 : 0;
            Object selectedValue = composer1.rememberedValue();
            if (selectionChanged != 0 || selectedValue == empty) {
                MutableIntState selectionSource = source;
                Function0 onItemClick = this.onItemClick;
                boolean highlighted = this.highlighted;
                // The state is rebuilt only when the index changes, so onItemClick, highlighted
                // and the listOffset state object stay as they were when it was built.
                selectedValue = SnapshotStateKt.derivedStateOf(new ScrollOffsetProvider(listOffset, intVal, selectionSource, onItemClick, highlighted));
                composer1.updateRememberedValue(selectedValue);
            }
            State selected = (State) selectedValue;
            composer1.endReplaceGroup();
            composer1.startReplaceGroup(1547138045);
            int labelChanged = indexFlags > 32 && composer1.changed(intVal) || (dirty & 0x30) == 32 ? 1 : 0;
            Object labelValue = composer1.rememberedValue();
            if (labelChanged != 0 || labelValue == empty) {
                Object label;
                // A negative index, or one past the end of labels, gives false; with three labels,
                // index 5 yields false. The result is remembered per index, so labels is read
                // again only when the index changes.
                if (intVal >= 0) {
                    SnapshotStateList labels = this.labels;
                    if (intVal < labels.size()) {
                        label = labels.get(intVal);
                    } else {
                        label = Boolean.FALSE;
                    }
                } else {
                    label = Boolean.FALSE;
                }
                labelValue = (Boolean) label;
                composer1.updateRememberedValue(labelValue);
            }
            boolean labelVisible = (Boolean) labelValue;
            composer1.endReplaceGroup();
            Fragment fragment = this.fragment;
            State imageRequest = this.imageRequest;
            LyricLine line = this.line;
            List extras = this.extras;
            State placeholder = this.placeholder;
            MutableIntState contentSource = source;
            Function0 onAction = this.onAction;
            TextMeasurer measurer = this.measurer;
            Function0 onRetry = this.onRetry;
            Context context = this.context;
            // The first Surface renders the page through PageGridContent, which receives the page,
            // its derived states, the saved state, the description, the label flag and the
            // captured callbacks.
            SurfaceKt.Surface(ComposableLambdaKt.rememberComposableLambda(555001609, true,
                    new PageGridContent(pageItems, onAction, line, lazyItemScope, offset, visibleAlpha, description, selected, measurer,
                    savedState, intVal, extras, labelVisible, onRetry, context, fragment, imageRequest, placeholder,
                    contentSource), composer1, 54), composer1, 6);
            composer1.endMovableGroup();
            composer1.startMovableGroup(1547198996, intVal);
            composer1.startReplaceGroup(1547198090);
            int combinedChanged = indexFlags > 32 && composer1.changed(intVal) || (dirty & 0x30) == 32 ? 1 : 0;
            Object combinedValue = composer1.rememberedValue();
            if (combinedChanged != 0 || combinedValue == empty) {
                // This combines the saveable state with the first supplier state and is recreated
                // only when the index changes.
                combinedValue = SnapshotStateKt.derivedStateOf(new CombinedOffset(savedState, offset));
                composer1.updateRememberedValue(combinedValue);
            }
            State combined = (State) combinedValue;
            composer1.endReplaceGroup();
            float indicatorOffset;
            // The value is computed only while progressState holds a non-null value, and is 0
            // otherwise. The offset is divided by the item count, then by the density: 120 over 4
            // items at density 2 gives 15. An empty items list makes this a float division by
            // zero, which gives Infinity or NaN rather than an exception.
            if (progressState.getValue() != null) {
                float fraction = ((Number) offsetState.getValue()).floatValue() / ((List) this.itemsState.getValue()).size();
                Easing easing = LyricComposables.EASING_WORD;
                // The density lookup gets its own replace group because it runs on only one
                // branch, which keeps the group structure matched between compositions.
                composer1.startReplaceGroup(-1067297470);
                indicatorOffset = fraction / composer1.consume(CompositionLocalsKt.getLocalDensity()).getDensity();
                composer1.endReplaceGroup();
            } else {
                indicatorOffset = 0;
            }
            composer1.startReplaceGroup(1547211954);
            int sizeChanged = indexFlags > 32 && composer1.changed(intVal) || (dirty & 0x30) == 32 ? 1 : 0;
            Object sizeValue = composer1.rememberedValue();
            float scale = this.scale;
            if (sizeChanged != 0 || sizeValue == empty) {
                // The size starts at the scale as a Dp and is reset only when the index changes; a
                // new scale alone leaves the held size as it is.
                sizeValue = SnapshotStateKt.mutableStateOf(DpAnimations.dp(scale), SnapshotStateKt.structuralEqualityPolicy());
                composer1.updateRememberedValue(sizeValue);
            }
            MutableState targetSize = (MutableState) sizeValue;
            composer1.endReplaceGroup();
            State counter = this.counter;
            float itemScale = this.scale;
            MutableIntState scaleSource = source;
            State itemsState = this.itemsState;
            // PageIndicatorContent receives the target size state together with the list offset,
            // the combined offset, the indicator offset and the counter.
            SurfaceKt.Surface(ComposableLambdaKt.rememberComposableLambda(214442674, true, new PageIndicatorContent(scaleSource, intVal, listOffset, combined, targetSize, indicatorOffset, itemsState, counter, itemScale), composer1, 54), composer1, 6);
            // This is read after PageIndicatorContent has been handed the same state, so the animation
            // targets whatever value the state holds at this point.
            float target = ((Dp) targetSize.getValue()).getValue();
            // Tween while the size is in between, spring once it sits at 0 or at full scale
            AnimationSpec spec;
            if (!DpAnimations.isEqual(((Dp) targetSize.getValue()).getValue(), 0) && !DpAnimations.isEqual(((Dp) targetSize.getValue()).getValue(), scale)) {
                spec = AnimationSpecKt.tween(550, 0, LyricComposables.EASING_WORD);
            } else {
                // This is a spring with damping ratio 1, so there is no overshoot, stiffness 105
                // and a visibility threshold of 0.0001 as a Dp, below which the animation counts
                // as settled.
                Object threshold = DpAnimations.dp((float) 0.0001);
                spec = AnimationSpecKt.spring(1.0F, 105.0F, threshold);
            }
            // The spec is picked again on every composition from the current target, so it
            // switches between tween and spring as the target moves.
            State animatedSize = DpAnimations.animateDpAsState(target, spec, composer1, 0);
            SurfaceKt.Surface(ComposableLambdaKt.rememberComposableLambda(-902686167, true, new AnimatedSizeContent(animatedSize), composer1, 54), composer1, 6);
            // Groups close in reverse order of opening: first the index-keyed movable group, then
            // the outer replace group.
            composer1.endMovableGroup();
            composer1.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
