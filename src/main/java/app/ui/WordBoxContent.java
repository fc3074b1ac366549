/*
 * Composable body that keeps one LineDrawBlock built from content, constraints and layout. It
 * draws that block through drawWithCache on a Spacer that fills all the space given to it. The
 * body is skipped when the changed flags allow; otherwise the draw block is reused until one of
 * its three inputs changes.
 */
package app.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.unit.Constraints;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import unit.PackedUnits;

public final class WordBoxContent implements Function2 {

   public final Function3 content;
   public final Constraints constraints;
   public final TextLayoutResult layout;

   public WordBoxContent(Function3 content, Constraints constraints, TextLayoutResult layout) {
      this.content = content;
      this.constraints = constraints;
      this.layout = layout;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // Low two bits equal to 2 plus a skipping composer means nothing changed, so the previous
      // output is kept.
      if((((Number)changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         // This replace group holds only the remembered draw block and is closed before the Spacer
         // is emitted.
         composer.startReplaceGroup(-1981577095);
         Function3 content = this.content;
         boolean contentChanged = composer.changed(content);
         Constraints constraints = this.constraints;
         // The constraints are compared through their packed long. content goes through changed and
         // layout through changedInstance.
         boolean measureChanged = contentChanged | composer.changed(PackedUnits.constraintsValue(constraints));
         TextLayoutResult layout = this.layout;
         boolean anyChanged = measureChanged | composer.changedInstance(layout);
         Object remembered = composer.rememberedValue();
         // Rebuilt when any input changed or the stored slot is still empty, so the first pass
         // always creates it.
         if(anyChanged || remembered == Composer.Companion.getEmpty()) {
            remembered = new LineDrawBlock(content, constraints, layout);
            composer.updateRememberedValue(remembered);
         }

         Function1 drawFn = (Function1)remembered;
         composer.endReplaceGroup();
         // fillMaxSize makes the Spacer take the full incoming constraints, so the draw block
         // covers the whole box that WordMeasureContent measures it into.
         SpacerKt.Spacer(DrawModifierKt.drawWithCache(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), drawFn), composer, 0);
      }

      return Unit.INSTANCE;
   }
}
