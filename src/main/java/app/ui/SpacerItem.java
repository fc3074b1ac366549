package app.ui;

import androidx.compose.foundation.layout.LayoutModifiers;

import com.bumptech.glide.Spacers;

import core.Unit;

import functions.Function3;

import internal.Intrinsics;

import lazy.LazyItemScope;

import runtime.Composer;

import ui.ModifierCompanion;

/**
 * Stateless lazy-list item that emits a spacer of height 500, shared through INSTANCE. A null item
 * scope throws before the spacer is emitted.
 */
public final class SpacerItem implements Function3 {
    public static final SpacerItem INSTANCE = new SpacerItem();

    @Override
    public final Object invoke(Object item, Object composer, Object flags) {
        LazyItemScope lazyItemScope = (LazyItemScope) item;
        Composer composer1 = (Composer) composer;
        int flagsInt = ((Number) flags).intValue();
        Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
        if ((flagsInt & 0x11) != 0x10 || !composer1.getSkipping()) {
            Spacers.spacer(composer1, LayoutModifiers.height(ModifierCompanion.INSTANCE, 500));
        } else {
            composer1.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
