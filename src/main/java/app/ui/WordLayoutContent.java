package app.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextMeasurer;
import androidx.compose.ui.text.TextStyle;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Composable lambda that forwards its fields to LyricComposables.LyricWords.
 */
public final class WordLayoutContent implements Function2 {
   public final LazyItemScope scope;
   public final List items;
   public final TextMeasurer textStyle;
   public final TextStyle fontFamily;
   public final Modifier modifier;
   public final Alignment.Horizontal alignment;
   public final Function3 content;

   /**
    * The constructor takes fontFamily before textStyle, while the fields are declared the other
    * way round. Call sites must follow the constructor.
    */
   public WordLayoutContent(LazyItemScope scope, List items, TextStyle fontFamily, TextMeasurer textStyle, Modifier modifier, Alignment.Horizontal alignment, Function3 content, int flags) {
      this.scope = scope;
      this.items = items;
      this.fontFamily = fontFamily;
      this.textStyle = textStyle;
      this.modifier = modifier;
      this.alignment = alignment;
      this.content = content;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // The changed value is fixed from 1.
      int changed = RecomposeScopeImplKt.updateChangedFlags(1);
      List items = this.items;
      Alignment.Horizontal alignment = this.alignment;
      Function3 content = this.content;
      LyricComposables.LyricWords(this.scope, items, this.fontFamily, this.textStyle, this.modifier, alignment, content, composer, changed);
      return Unit.INSTANCE;
   }
}
