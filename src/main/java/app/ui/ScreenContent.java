package app.ui;

import android.content.Context;

import androidx.compose.foundation.Clickables;
import androidx.compose.foundation.layout.LayoutModifiers;
import androidx.compose.ui.input.nestedscroll.NestedScrollModifiers;
import androidx.compose.ui.layout.LayoutCallbacks;

import callbacks.SwitchingCallback;

import com.bumptech.glide.ImageLoader;

import core.Unit;

import functions.Function0;
import functions.Function1;
import functions.Function2;

import interaction.InteractionSourceImpl;

import layout.PaddingValues;

import lazy.LazyListState;

import lists.LazyColumns;

import runtime.Composer;
import runtime.ComposerDefaults;
import runtime.EmptyMarker;
import runtime.FloatState;
import runtime.MutableState;
import runtime.PageSource;
import runtime.PagerState;
import runtime.State;

import snapshots.StateList;

import styles.Colors;

import theme.Theme;

import ui.Modifier;

import java.util.List;

/**
 * Screen body: a full-size, clickable lazy column that tracks nested scrolling, with its items
 * built by PageListContent from the captured state.
 */
public final class ScreenContent implements Function2 {
    public final LazyListState lazyListState;
    public final List items;
    public final Function0 onDismiss;
    public final State badgeCount;
    public final Function1 onScrolled;
    public final StateList labels;
    public final Function0 onRefresh;
    public final float scale;
    public final FloatState headerImage;
    public final PagerState pageIndexState;
    public final Function0 onClose;
    public final Function0 onEdit;
    public final Context context;
    public final ImageLoader requestManager;
    public final State selectionCount;
    public final State countB;
    public final MutableState offsetState;
    public final Colors colors;
    public final boolean enabled;
    public final State countA;
    public final Theme theme;
    public final NestedScrollTracker nestedScrollConnection;
    public final PageSource pageState;
    public final FloatState footerImage;

    /**
     * Fields are filled by position, not by name. onDismiss is stored as onEdit, onClose as
     * onDismiss, onEdit as onClose, uriState as selectionCount, pdFooter as headerImage, xDrag as
     * offsetState and offsetState as badgeCount.
     */
    public ScreenContent(Function0 onRefresh, NestedScrollTracker tracker, PagerState lazyListState, LazyListState listState, Function1 map, List items, Function0 onDismiss, boolean listPl, Function0 onClose, Theme theme, FloatState pdFooter, FloatState footerImage, Colors colors, Function0 onEdit, Context context, ImageLoader requestManager, State uriState, PageSource pageSource, State stateCount, State stateCountB, float scale, MutableState xDrag, StateList labels, State offsetState) {
        this.onRefresh = onRefresh;
        this.nestedScrollConnection = tracker;
        this.pageIndexState = lazyListState;
        this.lazyListState = listState;
        this.onScrolled = map;
        this.items = items;
        this.onEdit = onDismiss;
        this.enabled = listPl;
        this.onDismiss = onClose;
        this.theme = theme;
        this.headerImage = pdFooter;
        this.footerImage = footerImage;
        this.colors = colors;
        this.onClose = onEdit;
        this.context = context;
        this.requestManager = requestManager;
        this.selectionCount = uriState;
        this.pageState = pageSource;
        this.countA = stateCount;
        this.countB = stateCountB;
        this.scale = scale;
        this.offsetState = xDrag;
        this.labels = labels;
        this.badgeCount = offsetState;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer composer1 = (Composer) composer;
        int flagsInt = ((Number) flags).intValue();
        // Bit 1 set with bit 0 clear marks unchanged input without a forced run. Only then, and
        // only while the composer is skipping, is the body skipped.
        if ((flagsInt & 3) != 2 || !composer1.getSkipping()) {
            PaddingValues contentPadding = LayoutModifiers.paddingValues(1, 16);
            composer1.startReplaceGroup(2010495667);
            Object sourceValue = composer1.rememberedValue();
            EmptyMarker empty = ComposerDefaults.empty;
            // There are no keys, so one interaction source is created on first composition and
            // kept for as long as this slot exists.
            if (sourceValue == empty) {
                sourceValue = new InteractionSourceImpl();
                composer1.updateRememberedValue(sourceValue);
            }
            InteractionSourceImpl swipeState = (InteractionSourceImpl) sourceValue;
            composer1.end(false);
            composer1.startReplaceGroup(2010497673);
            Function0 onRefresh = this.onRefresh;
            boolean refreshChanged = composer1.changed(onRefresh);
            Object clickValue = composer1.rememberedValue();
            if (refreshChanged || clickValue == empty) {
                clickValue = new SwitchingAction(2, onRefresh);
                composer1.updateRememberedValue(clickValue);
            }
            Function0 onClick = (Function0) clickValue;
            composer1.end(false);
            // The modifier order is size first, then the click handler, then the nested-scroll
            // tracker.
            Modifier swipeModifier = NestedScrollModifiers.nestedScroll(Clickables.clickable(LayoutModifiers.fillMaxSize,
                    swipeState, null, false, null, onClick, 28), nestedScrollConnection, null);
            composer1.startReplaceGroup(2010502747);
            PagerState pageIndexState = this.pageIndexState;
            boolean pageChanged = composer1.changed(pageIndexState);
            Object keyValue = composer1.rememberedValue();
            if (pageChanged || keyValue == empty) {
                keyValue = new SwitchingCallback(14, pageIndexState);
                composer1.updateRememberedValue(keyValue);
            }
            Function1 onKeyAction = (Function1) keyValue;
            composer1.end(false);
            Modifier keyModifier = LayoutCallbacks.onGloballyPositioned(swipeModifier, onKeyAction);
            composer1.startReplaceGroup(2010515230);
            boolean scrolledChanged = composer1.changed(this.onScrolled);
            List items = this.items;
            // The non-short-circuit | keeps every changed call running. Each one uses a composer
            // slot, and skipping one would misalign the slots that follow.
            boolean changed = scrolledChanged | composer1.changedInstance(items) | composer1.changed(lazyListState) | composer1.changed(this.onEdit) | composer1.changedBoolean(this.enabled) | composer1.changed(this.onDismiss);
            Theme theme = this.theme;
            boolean themeChanged = changed | composer1.changed(theme);
            FloatState headerImage = this.headerImage;
            boolean headerChanged = themeChanged | composer1.changed(headerImage);
            FloatState footerImage = this.footerImage;
            boolean footerChanged = headerChanged | composer1.changed(footerImage) | composer1.changed(colors) | composer1.changed(onClose) | composer1.changedInstance(context);
            ImageLoader requestManager = this.requestManager;
            boolean allChanged = footerChanged | composer1.changedInstance(requestManager) | composer1.changed(selectionCount);
            Object contentValue = composer1.rememberedValue();
            // pageState, countA, countB, scale, offsetState, labels and badgeCount are captured
            // but never compared. A change to those alone reuses the old PageListContent.
            if (allChanged || contentValue == empty) {
                PageListContent content = new PageListContent(onScrolled, items, pageState, lazyListState, countA, selectionCount, countB, scale, offsetState, onEdit, enabled, labels, onDismiss, theme, colors, onClose, context, requestManager, headerImage, footerImage,
                        badgeCount);
                composer1.updateRememberedValue(content);
                contentValue = content;
            }
            Function1 data = (Function1) contentValue;
            composer1.end(false);
            LazyColumns.lazyColumn(384, 504, null, contentPadding, lazyListState, composer1, null, keyModifier, data, null, null, false);
        } else {
            composer1.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
