/*
 * Composable body that emits a padded column node by hand and shows LyricComposables.ProgressDots
 * inside it. Two Function0 values are kept across recompositions, each in its own replace group.
 * The first is a FloatStateProvider over state, rebuilt when state changes. The second is a
 * ColorProvider over the long in padding, rebuilt when that long changes. The node's measure
 * policy, locals, key hash and modifier are set between startReusableNode and endNode.
 * ProgressDots is called before endNode, so it becomes the column's child.
 */
package app.ui;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutModifiers;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import runtime.ComposeRuntime;

/**
 * Padded column that shows LyricComposables.ProgressDots with a progress provider and a color
 * provider.
 */
public final class WordBoxLayout implements Function2 {

   public final Alignment.Horizontal alignment;
   public final State state;
   public final long padding;

   public WordBoxLayout(Alignment.Horizontal alignment, State state, long padding) {
      this.alignment = alignment;
      this.state = state;
      this.padding = padding;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // The body is skipped entirely when the low two bits of the changed argument are 2 and the
      // composer reports skipping.
      if((((Number)changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         // The inner padding of 20 on left and right comes first in the chain, then 8 on top and
         // 10 at the bottom.
         Modifier boxModifier = LayoutModifiers.padding(LayoutModifiers.padding(Modifier.Companion, 20.0F, 0.0F, 20.0F, 0.0F), 0.0F, 8.0F, 0.0F, 10.0F);
         Arrangement.Vertical arrangement = Arrangement.INSTANCE.getTop();
         MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(arrangement, this.alignment, composer, 0);
         int keyHash = composer.getCompoundKeyHash();
         CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
         Modifier materialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
         Function0 constructor = ComposeUiNode.Companion.getConstructor();
         composer.startReusableNode();
         // The first composition creates the node; later passes reuse it.
         if(composer.getInserting()) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }

         ComposeRuntime.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
         ComposeRuntime.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
         Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
         // The key hash is written only on insertion or when the stored copy differs.
         if(composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
            composer.updateRememberedValue(Integer.valueOf(keyHash));
            composer.apply(Integer.valueOf(keyHash), setKeyHash);
         }

         ComposeRuntime.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
         composer.startReplaceGroup(-898335242);
         State state = this.state;
         boolean stateChanged = composer.changed(state);
         Object rememberedProgress = composer.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         if(stateChanged || rememberedProgress == empty) {
            // Kind 1 reads the state when ProgressDots invokes it, not here, so a new state value
            // reaches ProgressDots without rebuilding this provider.
            rememberedProgress = new FloatStateProvider(state, 1);
            composer.updateRememberedValue(rememberedProgress);
         }

         Function0 progress = (Function0)rememberedProgress;
         composer.endReplaceGroup();
         composer.startReplaceGroup(-898332901);
         long padding = this.padding;
         boolean paddingChanged = composer.changed(padding);
         Object rememberedColor = composer.rememberedValue();
         if(paddingChanged || rememberedColor == empty) {
            // The long held in padding is what ColorProvider boxes as a Color on each call.
            rememberedColor = new ColorProvider(padding);
            composer.updateRememberedValue(rememberedColor);
         }

         Function0 color = (Function0)rememberedColor;
         composer.endReplaceGroup();
         // ProgressDots receives changed flags 0.
         LyricComposables.ProgressDots(progress, color, composer, 0);
         // endNode() matches the startReusableNode() that opened this node.
         composer.endNode();
      }

      return Unit.INSTANCE;
   }
}
