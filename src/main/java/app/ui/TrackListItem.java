package app.ui;

import android.content.Context;

import animation.AnimationSpec;
import animation.AnimationSpecs;
import animation.DpAnimations;
import animation.Easing;
import animation.SpringSpec;

import collections.Lists;

import com.bumptech.glide.ImageLoader;
import com.bumptech.glide.Saveables;

import common.CombinedOffset;
import common.ListOffsetCalculation;
import common.ListStateFactory;

import core.Pair;
import core.Unit;

import effects.AnimatedSizeContent;

import functions.Function0;
import functions.Function4;

import internal.Lambda;

import lambdas.ComposableLambdas;

import lazy.LazyItemScope;
import lazy.LazyListState;

import platform.LocalDensity;

import runtime.Composables;
import runtime.Composer;
import runtime.ComposerDefaults;
import runtime.EmptyMarker;
import runtime.FloatState;
import runtime.MutableState;
import runtime.PageSource;
import runtime.PagerState;
import runtime.State;

import snapshots.StateList;

import strings.Strings;

import styles.Colors;

import surfaces.Surfaces;

import theme.Theme;

import units.Density;
import units.Dp;

import java.util.List;

/**
 * Lazy-list item body for one page of items, called with the item scope, the index, the composer
 * and the change flags. The captured fields are passed on to the nested page content. super(4)
 * sets the arity to four.
 */
public final class TrackListItem extends Lambda implements Function4 {
    public final List extras;
    public final Context context;
    public final State counter;
    public final LazyListState lazyListState;
    public final State progressState;
    public final PageSource source;
    public final boolean highlighted;
    public final Colors colors;
    public final Function0 onAction;
    public final Function0 onRetry;
    public final State offsetState;
    public final float scale;
    public final State itemsState;
    public final Theme theme;
    public final Function0 onItemClick;
    public final MutableState imageSize;
    public final FloatState imageRequest;
    public final ImageLoader requestManager;
    public final FloatState placeholder;
    public final StateList labels;
    public final List items;

    public TrackListItem(List items, PageSource source, LazyListState lazyListState, State progressState, State offsetState, State itemsState, float scale, MutableState imageSize, Function0 onItemClick, boolean highlighted, StateList labels, Function0 onAction, Theme theme, Colors colors, List extras, Function0 onRetry, Context context, ImageLoader requestManager, FloatState imageRequest, FloatState placeholder, State counter) {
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
        this.theme = theme;
        this.colors = colors;
        this.extras = extras;
        this.onRetry = onRetry;
        this.context = context;
        this.requestManager = requestManager;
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
        // Bits 1-2 carry the scope and bits 4-5 the index. A value of 2 or 16 means unchanged and
        // 4 or 32 means changed. When the caller left them at zero, the composer is asked.
        if ((flagsInt & 6) == 0) {
            scopeFlags = (composer1.changed(lazyItemScope) ? 4 : 2) | flagsInt;
        } else {
            scopeFlags = flagsInt;
        }
        int dirty = (flagsInt & 0x30) == 0 ? scopeFlags | (composer1.changedInt(intVal) ? 32 : 16) : scopeFlags;
        // The masked value equals 0x92 only when bit 0 is clear and the scope, the index and bit 7
        // all hold their "unchanged" values. Any other combination runs the body.
        if (!composer1.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            composer1.skipToGroupEnd();
        } else {
            // The index must lie within items. An index outside it throws before any group is
            // opened.
            List pageItems = (List) this.items.get(intVal);
            // Every start call below is closed by a matching end(false) in the same nesting order,
            // and the final end(false) closes this group. Adding or removing one without its
            // partner breaks the group structure.
            composer1.startReplaceGroup(715063257);
            PageSource pageSource = source;
            PagerState pagerState = (PagerState) pageSource;
            int currentPage = pagerState.getIntValue();
            composer1.startReplaceGroup(1547081691);
            // The non-short-circuit | keeps both changed calls running. Each one uses a composer
            // slot, and skipping one would shift the slots read on the next pass.
            boolean offsetChanged = composer1.changedInt(currentPage) | composer1.changed(pageItems);
            Object offsetValue = composer1.rememberedValue();
            EmptyMarker empty = ComposerDefaults.empty;
            if (offsetChanged || offsetValue == empty) {
                // The state is rebuilt whenever the current page or the page's item list differs
                // from the last pass. Otherwise the remembered state is reused.
                offsetValue = Composables.derivedStateOf(new PageFraction(intVal, 0, pageSource));
                composer1.updateRememberedValue(offsetValue);
            }
            State offset = (State) offsetValue;
            composer1.end(false);
            int alphaPage = pagerState.getIntValue();
            composer1.startReplaceGroup(1547087455);
            boolean alphaChanged = composer1.changedInt(alphaPage) | composer1.changed(pageItems);
            Object alphaValue = composer1.rememberedValue();
            if (alphaChanged || alphaValue == empty) {
                alphaValue = Composables.derivedStateOf(new PageFraction(intVal, 1, pageSource));
                composer1.updateRememberedValue(alphaValue);
            }
            State visibleAlpha = (State) alphaValue;
            composer1.end(false);
            int listPage = pagerState.getIntValue();
            LazyListState list = lazyListState;
            int firstVisibleIndex = ((PagerState) list.scrollPosition.indexState).getIntValue();
            composer1.startReplaceGroup(1547094812);
            boolean listChanged = composer1.changedInt(listPage) | composer1.changedInt(firstVisibleIndex);
            Object listValue = composer1.rememberedValue();
            if (listChanged || listValue == empty) {
                MutableState imageSize = this.imageSize;
                // The key is the current page and the list's first visible index, not imageSize. A
                // new imageSize alone keeps the old calculation.
                listValue = Composables.derivedStateOf(new ListOffsetCalculation(list, pageSource, imageSize));
                composer1.updateRememberedValue(listValue);
            }
            State listOffset = (State) listValue;
            composer1.end(false);
            Object[] args = {pageItems};
            composer1.startReplaceGroup(1547110474);
            // changedInstance compares by identity, so an equal but new list still rebuilds the
            // factory. The description below uses changed instead.
            boolean itemsChanged = composer1.changedInstance(pageItems);
            Object factoryValue = composer1.rememberedValue();
            if (itemsChanged || factoryValue == empty) {
                factoryValue = new ListStateFactory(pageItems, 1);
                composer1.updateRememberedValue(factoryValue);
            }
            Function0 stateFactory = (Function0) factoryValue;
            composer1.end(false);
            MutableState savedState = (MutableState) Saveables.rememberSaveable(args, null, null, stateFactory, composer1, 0, 6);
            // This group is keyed by the hash of pageItems, so it follows the list's contents
            // rather than its position. Two lists with equal hashes get the same key.
            composer1.startMovableGroup(pageItems.hashCode(), 1547116733, null, 0);
            composer1.startReplaceGroup(1547116423);
            boolean descriptionChanged = composer1.changed(pageItems);
            Object descriptionValue = composer1.rememberedValue();
            if (descriptionChanged || descriptionValue == empty) {
                Pair pair = (Pair) Lists.firstOrNull(pageItems);
                String text;
                // The description is the first pair's second value. It is null when the list is
                // empty, when that value is null, or when it is blank.
                if (pair != null && (text = (String) pair.second) != null && !Strings.isBlank(text)) {
                    descriptionValue = text;
                } else {
                    descriptionValue = null;
                }
                composer1.updateRememberedValue(descriptionValue);
            }
            String description = (String) descriptionValue;
            composer1.end(false);
            composer1.startReplaceGroup(1547121984);
            // & binds tighter than ^, so this is (dirty & 0x70) ^ 0x30. Index bits of 32 (changed)
            // force a rebuild. Bits of 0 give 48, which is above 32, so the composer is asked.
            // Bits of 16 (unchanged) give 32 and reuse the slot.
            int indexFlags = dirty & 0x70 ^ 0x30;
            int selectionChanged = indexFlags > 32 && composer1.changedInt(intVal) || (dirty & 0x30) == 32 ? 1 : 0;
            Object selectedValue = composer1.rememberedValue();
            if (selectionChanged != 0 || selectedValue == empty) {
                PageSource selectionSource = source;
                Function0 onItemClick = this.onItemClick;
                boolean highlighted = this.highlighted;
                selectedValue = Composables.derivedStateOf(new PageSelection(listOffset, intVal, selectionSource, onItemClick, highlighted));
                composer1.updateRememberedValue(selectedValue);
            }
            State selected = (State) selectedValue;
            composer1.end(false);
            composer1.startReplaceGroup(1547138045);
            int labelChanged = indexFlags > 32 && composer1.changedInt(intVal) || (dirty & 0x30) == 32 ? 1 : 0;
            Object labelValue = composer1.rememberedValue();
            if (labelChanged != 0 || labelValue == empty) {
                Object label;
                // An index outside the labels list yields false instead of throwing. The entry is
                // read again only when the index is reported changed, and a non-Boolean entry
                // fails the cast.
                if (intVal >= 0) {
                    StateList labels = this.labels;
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
            composer1.end(false);
            ImageLoader requestManager = this.requestManager;
            FloatState imageRequest = this.imageRequest;
            Theme theme = this.theme;
            List extras = this.extras;
            FloatState placeholder = this.placeholder;
            PageSource contentSource = source;
            Function0 onAction = this.onAction;
            Colors colors = this.colors;
            Function0 onRetry = this.onRetry;
            Context context = this.context;
            Surfaces.render(ComposableLambdas.rememberLambda(555001609,
                    new PageContent(pageItems, onAction, theme, lazyItemScope, offset, visibleAlpha, description, selected, colors,
                    savedState, intVal, extras, labelVisible, onRetry, context, requestManager, imageRequest, placeholder,
                    contentSource), composer1), composer1, 6);
            composer1.end(false);
            // This second group is keyed by the index itself, unlike the hash-keyed group above.
            // It stays open until the last two end calls.
            composer1.startMovableGroup(intVal, 1547198996, null, 0);
            composer1.startReplaceGroup(1547198090);
            int combinedChanged = indexFlags > 32 && composer1.changedInt(intVal) || (dirty & 0x30) == 32 ? 1 : 0;
            Object combinedValue = composer1.rememberedValue();
            if (combinedChanged != 0 || combinedValue == empty) {
                combinedValue = Composables.derivedStateOf(new CombinedOffset(savedState, offset));
                composer1.updateRememberedValue(combinedValue);
            }
            State combined = (State) combinedValue;
            composer1.end(false);
            float indicatorOffset;
            if (progressState.getValue() != null) {
                // This is float division. An offset of 300 over 3 items at density 2 gives 300 / 3
                // / 2 = 50. An empty items list gives infinity or NaN, not an exception.
                float fraction = ((Number) offsetState.getValue()).floatValue() / ((List) this.itemsState.getValue()).size();
                Easing easing = PagerAnimations.easing;
                composer1.startReplaceGroup(-1067297470);
                indicatorOffset = fraction / ((Density) composer1.consume(LocalDensity.key)).getDensity();
                composer1.end(false);
            } else {
                indicatorOffset = 0;
            }
            composer1.startReplaceGroup(1547211954);
            int sizeChanged = indexFlags > 32 && composer1.changedInt(intVal) || (dirty & 0x30) == 32 ? 1 : 0;
            Object sizeValue = composer1.rememberedValue();
            // The size starts at the full scale. Like the other index-keyed slots, it is recreated
            // only when the index changes, so a different scale alone keeps the old value.
            float scale = this.scale;
            if (sizeChanged != 0 || sizeValue == empty) {
                sizeValue = Composables.mutableStateOf(new Dp(scale));
                composer1.updateRememberedValue(sizeValue);
            }
            MutableState targetSize = (MutableState) sizeValue;
            composer1.end(false);
            State counter = this.counter;
            float itemScale = this.scale;
            PageSource scaleSource = source;
            State itemsState = this.itemsState;
            Surfaces.render(ComposableLambdas.rememberLambda(214442674, new PageScaleContent(scaleSource, intVal, listOffset, combined, targetSize, indicatorOffset, itemsState, counter, itemScale), composer1), composer1, 6);
            // This is read after PageScaleContent has been handed the same state, so the animation
            // targets whatever value the state holds at this point.
            float target = ((Dp) targetSize.getValue()).value;
            // Tween while the size is in between, spring once it sits at 0 or at full scale
            AnimationSpec spec;
            if (!Dp.isEqual(((Dp) targetSize.getValue()).value, 0) && !Dp.isEqual(((Dp) targetSize.getValue()).value, scale)) {
                spec = AnimationSpecs.tween(550, PagerAnimations.easing);
            } else {
                Dp threshold = new Dp((float) 0.0001);
                spec = new SpringSpec(105.0F, threshold);
            }
            State animatedSize = DpAnimations.animateDpAsState(target, spec, composer1);
            Surfaces.render(ComposableLambdas.rememberLambda(-902686167, new AnimatedSizeContent(1, animatedSize), composer1), composer1, 6);
            composer1.end(false);
            composer1.end(false);
        }
        return Unit.INSTANCE;
    }
}
