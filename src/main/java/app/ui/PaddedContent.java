/*
 * Composable body that builds a layer block from padding and background and keeps it across
 * recompositions. It then emits one column layout node by hand, with that layer plus a fixed
 * modifier chain, and runs content inside the node. The body is skipped when the changed flags and
 * the composer allow it. The call order is fixed: the replace group closes around the remembered
 * layer before the node opens. The node's measure policy, locals, key hash and modifier are all
 * set between startReusableNode and endNode, and content is invoked last.
 */
package app.ui;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutModifiers;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import runtime.ComposeRuntime;

/**
 * Column with a layer from ContentDrawLambda, then the fillMaxWidth modifier, then the caller's
 * modifier, then vertical padding, with content invoked inside.
 */
public final class PaddedContent implements Function2 {

   public final Function0 background;
   public final long padding;
   public final Modifier modifier;
   public final Alignment.Horizontal alignment;
   public final ComposableLambda content;

   public PaddedContent(Function0 background, long padding, Modifier modifier, Alignment.Horizontal alignment, ComposableLambda content) {
      this.background = background;
      this.padding = padding;
      this.modifier = modifier;
      this.alignment = alignment;
      this.content = content;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // When the low two bits of the changed argument equal 2 and the composer reports skipping,
      // the whole body is skipped and the previous output stays in place.
      if((((Number)changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         Modifier.Companion base = Modifier.Companion;
         // The replace group gives the remembered layer block a stable slot; it must be closed
         // before the node is started.
         composer.startReplaceGroup(9777029);
         Function0 background = this.background;
         boolean backgroundChanged = composer.changed(background);
         long padding = this.padding;
         // The layer block is rebuilt only when background or padding changes, or on the first
         // pass when the slot is still empty.
         boolean anyChanged = backgroundChanged | composer.changed(padding);
         Object remembered = composer.rememberedValue();
         if(anyChanged || remembered == Composer.Companion.getEmpty()) {
            remembered = new ContentDrawLambda(2, padding, background);
            composer.updateRememberedValue(remembered);
         }

         Function1 layerBlock = (Function1)remembered;
         composer.endReplaceGroup();
         // Modifier order matters: the layer first, then fillMaxWidth, then this.modifier, and last
         // the top and bottom padding of 9.
         Modifier boxModifier = LayoutModifiers.padding(GraphicsLayerModifierKt.graphicsLayer(base, layerBlock).then(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f)).then(this.modifier), 0.0F, 9.0F, 0.0F, 9.0F);
         Arrangement.Vertical arrangement = Arrangement.INSTANCE.getTop();
         // Children stack from the top, aligned horizontally by alignment.
         MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(arrangement, this.alignment, composer, 0);
         int keyHash = composer.getCompoundKeyHash();
         CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
         Modifier materialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
         Function0 constructor = ComposeUiNode.Companion.getConstructor();
         composer.startReusableNode();
         // On the first composition the node is created with the UI node constructor; later passes
         // reuse the existing node.
         if(composer.getInserting()) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }

         ComposeRuntime.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
         ComposeRuntime.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
         Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
         // The key hash is stored in the slot table and applied only on insertion or when it
         // differs from the stored one.
         if(composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
            composer.updateRememberedValue(Integer.valueOf(keyHash));
            composer.apply(Integer.valueOf(keyHash), setKeyHash);
         }

         ComposeRuntime.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
         Integer zero = 0;
         // content runs while the node is open, so whatever it emits becomes this column's
         // children; it gets changed flags 0.
         this.content.invoke(composer, zero);
         composer.endNode();
      }

      return Unit.INSTANCE;
   }
}
