/*
 * Lazy list item content that emits one layout box with no children, whose height comes from the
 * captured LyricLine's rowHeight. It builds the box's measure policy and modifier, then creates or
 * reuses the layout node. It writes the policy, the composition locals, the key hash and the
 * modifier into the node before closing it.
 */
package app.ui;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.LayoutModifiers;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import model.LyricLine;

import runtime.ComposeRuntime;

public final class ItemRowContent implements Function3 {
    public final LyricLine theme;

    public ItemRowContent(LyricLine theme) {
        this.theme = theme;
    }

    @Override
    public final Object invoke(Object item, Object composer, Object flags) {
        LazyItemScope lazyItemScope = (LazyItemScope) item;
        Composer composer1 = (Composer) composer;
        int flagsInt = ((Number) flags).intValue();
        Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
        // Flag bits 0x11 reading 0x10 with a skipping composer mean nothing changed, so the whole
        // group is skipped.
        if ((flagsInt & 0x11) != 0x10 || !composer1.getSkipping()) {
            Modifier rowModifier = LayoutModifiers.height(Modifier.Companion, theme.rowHeight);
            // Content is aligned to the top start, and false leaves minimum constraints
            // unpropagated to children.
            MeasurePolicy rowScope = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            // The key hash, the locals and the materialized modifier are gathered before the node
            // opens, because the node setters below need them.
            int keyHash = composer1.getCompoundKeyHash();
            CompositionLocalMap composition = composer1.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer1, rowModifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // Emit the box layout node
            composer1.startReusableNode();
            // A new node is created on first insertion; on recomposition the node already in place
            // is reused.
            if (composer1.getInserting()) {
                composer1.createNode(constructor);
            } else {
                composer1.useNode();
            }
            ComposeRuntime.set(composer1, rowScope, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeRuntime.set(composer1, composition, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is applied to the node only when inserting or when it differs from the
            // remembered one, which avoids a redundant apply.
            if (composer1.getInserting() || !Intrinsics.areEqual(composer1.rememberedValue(), keyHash)) {
                composer1.updateRememberedValue(keyHash);
                composer1.apply(keyHash, setKeyHash);
            }
            ComposeRuntime.set(composer1, columnModifier, ComposeUiNode.Companion.getSetModifier());
            composer1.endNode();
        } else {
            composer1.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
