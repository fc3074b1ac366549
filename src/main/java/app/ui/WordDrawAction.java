/*
 * Composable lambda that stores the values LyricLineBox needs and, on each call, passes them with
 * the composer to it. changedArg is ignored and there is no skip path.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda that forwards its captured fields to LyricComposables.LyricLineBox.
 */
public final class WordDrawAction implements Function2 {

   public final Function0 disclosureAlignment;
   public final Modifier modifier;
   public final long color;
   public final Alignment.Horizontal alignment;
   public final ComposableLambda content;


   /**
    * flags is accepted but neither stored nor read.
    */
   public WordDrawAction(Function0 disclosureAlignment, Modifier modifier, long color, Alignment.Horizontal alignment, ComposableLambda content, int flags) {
      this.disclosureAlignment = disclosureAlignment;
      this.modifier = modifier;
      this.color = color;
      this.alignment = alignment;
      this.content = content;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // The changed mask is derived from the fixed constant through updateChangedFlags rather than
      // from changedArg, so each call gives LyricLineBox the same flags.
      int changed = RecomposeScopeImplKt.updateChangedFlags(24577);
      LyricComposables.LyricLineBox(this.disclosureAlignment, this.modifier, this.color, this.alignment, this.content, composer, changed);
      return Unit.INSTANCE;
   }
}
