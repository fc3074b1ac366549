/*
 * Composable content that launches a ScrollSyncEffect once, when it enters composition. The effect
 * object is remembered and rebuilt when onDismiss, the items list, the scroll state or the scale
 * change. The launch itself is keyed on Unit.
 */
package app.ui;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableIntState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OverlayContent implements Function2 {
    public final List items;
    public final LazyListState lazyListState;
    public final MutableIntState pageState;
    public final Function0 onDismiss;
    public final float scale;

    public OverlayContent(Function0 onDismiss, List items, LazyListState lazyListState, float scale, MutableIntState pageState) {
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
        // The body runs unless the low two flag bits are 2 and the composer can skip.
        if ((flagsInt & 3) != 2 || !composer1.getSkipping()) {
            composer1.startReplaceGroup(2010833195);
            boolean dismissChanged = composer1.changed(onDismiss);
            List items = this.items;
            // pageState is captured into the effect but not compared, so changing it alone keeps
            // the remembered object.
            boolean changed = dismissChanged | composer1.changedInstance(items) | composer1.changed(lazyListState) | composer1.changed(scale);
            Object composable = composer1.rememberedValue();
            if (changed || composable == Composer.Companion.getEmpty()) {
                composable = new ScrollSyncEffect(onDismiss, items, pageState, lazyListState, scale, null);
                composer1.updateRememberedValue(composable);
            }
            Function2 block = (Function2) composable;
            composer1.endReplaceGroup();
            // A constant key means a rebuilt block does not restart the effect; the first block
            // keeps running until this content leaves composition.
            EffectsKt.LaunchedEffect(unit, block, composer1, 0);
        } else {
            composer1.skipToGroupEnd();
        }
        return unit;
    }
}
