/*
 * Lazy list item content that emits a single Spacer, with the height value 500 passed to
 * LayoutModifiers.height, and nothing else. It is a stateless singleton, shared through
 * ComposableHolder's lambda.
 */
package app.ui;

import androidx.compose.foundation.layout.LayoutModifiers;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class SpacerItem implements Function3 {
    public static final SpacerItem INSTANCE = new SpacerItem();

    @Override
    public final Object invoke(Object item, Object composer, Object flags) {
        LazyItemScope lazyItemScope = (LazyItemScope) item;
        Composer composer1 = (Composer) composer;
        int flagsInt = ((Number) flags).intValue();
        // This throws if the item scope is null, before any composition work starts.
        Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
        // The body is skipped only when bits 0x11 read 0x10 and the composer allows skipping.
        if ((flagsInt & 0x11) != 0x10 || !composer1.getSkipping()) {
            SpacerKt.Spacer(LayoutModifiers.height(Modifier.Companion, 500), composer1, 0);
        } else {
            composer1.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
