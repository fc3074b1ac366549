/*
 * Composable content that restarts a PageSyncEffect coroutine whenever the current page number or
 * the value returned by onPageChange changes. On each run it reads both keys again. It keeps one
 * remembered PageSyncEffect built from the captured states and rebuilds it only when the list, the
 * scroll state, the selection or the scale change. It then hands that effect to LaunchedEffect.
 */
package app.ui;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentHost implements Function2 {
    public final MutableState offsetState;
    public final MutableIntState pageState;
    public final Function0 onPageChange;
    public final List items;
    public final State selection;
    public final State counter;
    public final float scale;
    public final LazyListState lazyListState;

    public ContentHost(MutableIntState pageState, Function0 onPageChange, List items, LazyListState lazyListState, State selection, float scale, MutableState offsetState, State counter) {
        this.pageState = pageState;
        this.onPageChange = onPageChange;
        this.items = items;
        this.lazyListState = lazyListState;
        this.selection = selection;
        this.scale = scale;
        this.offsetState = offsetState;
        this.counter = counter;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer composer1 = (Composer) composer;
        int flagsInt = ((Number) flags).intValue();
        // The body is skipped only when the low two flag bits equal 2 and the composer allows
        // skipping; any other value runs it.
        if ((flagsInt & 3) != 2 || !composer1.getSkipping()) {
            Integer key = pageState.getIntValue();
            // This is called on every composition, not only on a page change, because its result
            // serves as an effect key.
            Object onChange = onPageChange.invoke();
            composer1.startReplaceGroup(2010729197);
            List items = this.items;
            // offsetState, pageState and counter are not compared, so a change to them alone keeps
            // the remembered effect object.
            boolean changed = composer1.changedInstance(items) | composer1.changed(lazyListState) | composer1.changed(selection) | composer1.changed(scale);
            Object content = composer1.rememberedValue();
            if (changed || content == Composer.Companion.getEmpty()) {
                LazyListState list = lazyListState;
                MutableState offset = offsetState;
                MutableIntState page = pageState;
                State countState = counter;
                State selState = selection;
                float scaleVal = scale;
                content = new PageSyncEffect(offset, page, items, countState, list, selState, scaleVal, null);
                composer1.updateRememberedValue(content);
            }
            Function2 block = (Function2) content;
            composer1.endReplaceGroup();
            // With two keys, the running effect is cancelled and relaunched when either key
            // differs from the one in the previous composition.
            EffectsKt.LaunchedEffect(key, onChange, block, composer1, 0);
        } else {
            composer1.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
