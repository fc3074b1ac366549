package app.ui;

import androidx.compose.foundation.layout.LayoutModifiers;

import composition.CompositeKeys;

import core.Unit;

import functions.Function3;

import internal.Intrinsics;

import layout.Boxes;

import lazy.LazyItemScope;

import measure.MeasurePolicy;

import node.NodeConstructor;
import node.NodeSetter;
import node.NodeSetters;

import runtime.Composables;
import runtime.Composer;
import runtime.CompositionLocalMap;

import theme.Theme;

import ui.Alignments;
import ui.ComposedModifiers;
import ui.Modifier;
import ui.ModifierCompanion;

/**
 * Lazy-list item that emits an empty box, aligned top-start, with its height fixed at
 * theme.rowHeight.
 */
public final class ItemRowContent implements Function3 {
    public final Theme theme;

    public ItemRowContent(Theme theme) {
        this.theme = theme;
    }

    @Override
    public final Object invoke(Object item, Object composer, Object flags) {
        LazyItemScope lazyItemScope = (LazyItemScope) item;
        Composer composer1 = (Composer) composer;
        int flagsInt = ((Number) flags).intValue();
        // A null item scope throws here before anything is emitted.
        Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
        // The body is skipped only when the flags show bit 4 set with bit 0 clear and the composer
        // is skipping.
        if ((flagsInt & 0x11) != 0x10 || !composer1.getSkipping()) {
            Modifier rowModifier = LayoutModifiers.height(ModifierCompanion.INSTANCE, theme.rowHeight);
            MeasurePolicy rowScope = Boxes.boxMeasurePolicy(Alignments.topStart, false);
            int keyHash = composer1.compoundKeyHash;
            CompositionLocalMap composition = composer1.currentCompositionLocalMap();
            Modifier columnModifier = ComposedModifiers.materialize(composer1, rowModifier);
            NodeConstructor constructor = NodeSetters.constructor;
            // Emit the box layout node
            composer1.startReusableNode();
            // A new node is created only on first insertion. On later passes the existing node is
            // reused and the setters below update it.
            if (composer1.inserting) {
                composer1.createNode(constructor);
            } else {
                composer1.useNode();
            }
            Composables.updateNode(composer1, rowScope, NodeSetters.setMeasurePolicy);
            Composables.updateNode(composer1, composition, NodeSetters.setCompositionLocals);
            NodeSetter setKeyHash = NodeSetters.setCompositeKeyHash;
            // The composite key hash is written only on insertion or when it differs from the
            // remembered value.
            if (composer1.inserting || !Intrinsics.areEqual(composer1.rememberedValue(), keyHash)) {
                CompositeKeys.update(keyHash, composer1, keyHash, setKeyHash);
            }
            Composables.updateNode(composer1, columnModifier, NodeSetters.setModifier);
            // true closes the node group opened by startReusableNode.
            composer1.end(true);
        } else {
            composer1.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
