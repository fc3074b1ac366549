package app.ui;

import core.Unit;

import functions.Function0;
import functions.Function2;

import lazy.LazyListState;

import runtime.Composables;
import runtime.Composer;
import runtime.ComposerDefaults;
import runtime.PageSource;

import java.util.List;

/**
 * Launches ScrollSyncEffect from composition with a single constant key.
 */
public final class OverlayContent implements Function2 {
    public final List items;
    public final LazyListState lazyListState;
    public final PageSource pageState;
    public final Function0 onDismiss;
    public final float scale;

    public OverlayContent(Function0 onDismiss, List items, LazyListState lazyListState, float scale, PageSource pageState) {
        this.onDismiss = onDismiss;
        this.items = items;
        this.lazyListState = lazyListState;
        this.scale = scale;
        this.pageState = pageState;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer composer1 = (Composer) composer;
        int flagsInt = ((Number) flags).intValue();
        Unit unit = Unit.INSTANCE;
        if ((flagsInt & 3) != 2 || !composer1.getSkipping()) {
            composer1.startReplaceGroup(2010833195);
            boolean dismissChanged = composer1.changed(onDismiss);
            List items = this.items;
            // pageState is captured by the block but left out of these comparisons.
            boolean changed = dismissChanged | composer1.changedInstance(items) | composer1.changed(lazyListState) | composer1.changedFloat(scale);
            Object composable = composer1.rememberedValue();
            if (changed || composable == ComposerDefaults.empty) {
                composable = new ScrollSyncEffect(onDismiss, items, pageState, lazyListState, scale, null);
                composer1.updateRememberedValue(composable);
            }
            Function2 block = (Function2) composable;
            composer1.end(false);
            // The key is the constant Unit, so the effect is not restarted when the remembered
            // block is rebuilt.
            Composables.launchedEffect(composer1, unit, block);
        } else {
            composer1.skipToGroupEnd();
        }
        return unit;
    }
}
