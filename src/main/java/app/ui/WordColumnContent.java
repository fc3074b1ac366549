/*
 * Composable body for one lyric line. It keeps three values across recompositions, each in its own
 * replace group: the text built from wordList, a graphics-layer block created once, and a
 * WordMeasureContent measure lambda. It then emits a full-width column node carrying the layer,
 * and places inside it a SubcomposeLayout that uses this.modifier and that measure lambda. The
 * joined text is computed here, so the measure lambda receives it ready and measuring never
 * rebuilds it.
 */
package app.ui;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.SubcomposeLayoutKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextMeasurer;
import androidx.compose.ui.text.TextStyle;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import runtime.ComposeRuntime;
import sequences.ResultFunction;

/**
 * Column whose only child is a SubcomposeLayout that measures the joined text of all words in wordList.
 */
public final class WordColumnContent implements Function2 {
   public final TextStyle lyricStyle;
   public final List wordList;
   public final Alignment.Horizontal alignment;
   public final Modifier modifier;
   public final TextMeasurer textMeasurer;
   public final Function3 onLineClick;

   public WordColumnContent(TextStyle lyricStyle, List wordList, Alignment.Horizontal alignment, Modifier modifier, TextMeasurer textMeasurer, Function3 onLineClick) {
      this.lyricStyle = lyricStyle;
      this.wordList = wordList;
      this.alignment = alignment;
      this.modifier = modifier;
      this.textMeasurer = textMeasurer;
      this.onLineClick = onLineClick;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // The body is skipped when the low two bits of the changed argument are 2 and the composer
      // reports skipping.
      if((((Number)changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         composer.startReplaceGroup(494229555);
         // lyricStyle is not used in the join, but a change to it still rebuilds the text.
         boolean styleChanged = composer.changed(this.lyricStyle);
         List wordList = this.wordList;
         boolean itemsChanged = styleChanged | composer.changed(wordList);
         Object rememberedText = composer.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         if(itemsChanged || rememberedText == empty) {
            // joins the non-empty texts of all words
            StringBuilder builder = new StringBuilder();
            // Each element must be a Pair whose second value is a String; otherwise a
            // ClassCastException is thrown. For seconds "Hel" and "lo" the result is "Hello", with
            // no separator added.
            for(Pair item : (List<Pair>)wordList) {
               // Empty texts are skipped. With no words, or only empty ones, the joined text is
               // "".
               if(((CharSequence)item.getSecond()).length() > 0) {
                  builder.append((String)item.getSecond());
               }
            }

            rememberedText = builder.toString();
            composer.updateRememberedValue(rememberedText);
         }

         String text = (String)rememberedText;
         composer.endReplaceGroup();
         composer.startReplaceGroup(494242488);
         Object rememberedBlock = composer.rememberedValue();
         // This block has no keys: it is created on the first pass only and reused for the life of
         // the composition.
         if(rememberedBlock == empty) {
            rememberedBlock = new ResultFunction(27);
            composer.updateRememberedValue(rememberedBlock);
         }

         Function1 layerBlock = (Function1)rememberedBlock;
         composer.endReplaceGroup();
         // fillMaxWidth comes before the layer, so the layer covers the full-width column.
         // this.modifier is not applied here but is given to the SubcomposeLayout.
         Modifier columnModifier = GraphicsLayerModifierKt.graphicsLayer(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), layerBlock);
         Arrangement.Vertical arrangement = Arrangement.INSTANCE.getTop();
         // Children stack from the top, aligned horizontally by alignment.
         MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(arrangement, this.alignment, composer, 0);
         int keyHash = composer.getCompoundKeyHash();
         CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
         Modifier materialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
         Function0 constructor = ComposeUiNode.Companion.getConstructor();
         composer.startReusableNode();
         // The first composition creates the node with the UI node constructor; later passes reuse
         // the existing one.
         if(composer.getInserting()) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }

         ComposeRuntime.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
         ComposeRuntime.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
         Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
         // The key hash is written when the composer is inserting or the stored value differs
         // from keyHash.
         if(composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
            composer.updateRememberedValue(Integer.valueOf(keyHash));
            composer.apply(Integer.valueOf(keyHash), setKeyHash);
         }

         // The modifier is set last, after the measure policy, locals and key hash.
         ComposeRuntime.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
         composer.startReplaceGroup(-1297356667);
         TextMeasurer textMeasurer = this.textMeasurer;
         // The measure lambda is rebuilt when textMeasurer, text, lyricStyle, wordList or onLineClick changes.
         // wordList is checked through changedInstance here and through changed above.
         boolean measureChanged = composer.changed(textMeasurer) | composer.changed(text);
         TextStyle lyricStyle = this.lyricStyle;
         boolean inputsChanged = measureChanged | composer.changed(lyricStyle) | composer.changedInstance(wordList);
         Function3 onLineClick = this.onLineClick;
         boolean anyChanged = inputsChanged | composer.changed(onLineClick);
         Object rememberedMeasure = composer.rememberedValue();
         if(anyChanged || rememberedMeasure == empty) {
            // The measure lambda captures the already joined text, so measuring does not rebuild
            // it from wordList.
            WordMeasureContent measureContent = new WordMeasureContent(textMeasurer, text, lyricStyle, wordList, onLineClick);
            composer.updateRememberedValue(measureContent);
            rememberedMeasure = measureContent;
         }

         Function2 measureFn = (Function2)rememberedMeasure;
         // Each startReplaceGroup(key) here is closed by an endReplaceGroup() after its stored
         // value is read. Keep these pairs balanced when adding steps.
         composer.endReplaceGroup();
         // The SubcomposeLayout is the column's only child; it gets changed flags 0 and default
         // flags 0.
         SubcomposeLayoutKt.SubcomposeLayout(this.modifier, measureFn, composer, 0, 0);
         // endNode() matches the startReusableNode() that opened this node above.
         composer.endNode();
      }

      return Unit.INSTANCE;
   }
}
