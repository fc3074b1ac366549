/*
 * Composable lambda that captures a lazy item scope and the inputs of one line of words, and on
 * every call hands them with the composer to LyricWords. changedArg is ignored and there is no
 * skip path.
 */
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
   public final List wordList;
   public final TextMeasurer textMeasurer;
   public final TextStyle lyricStyle;
   public final Modifier modifier;
   public final Alignment.Horizontal alignment;
   public final Function3 onLineClick;

   /**
    * The constructor takes lyricStyle before textMeasurer, while the fields are declared the other
    * way round. Call sites must follow the constructor.
    */
   public WordLayoutContent(LazyItemScope scope, List wordList, TextStyle lyricStyle, TextMeasurer textMeasurer, Modifier modifier, Alignment.Horizontal alignment, Function3 onLineClick, int flags) {
      // The flags argument is neither stored nor read.
      this.scope = scope;
      this.wordList = wordList;
      this.lyricStyle = lyricStyle;
      this.textMeasurer = textMeasurer;
      this.modifier = modifier;
      this.alignment = alignment;
      this.onLineClick = onLineClick;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // The changed mask comes from the constant 1 through updateChangedFlags, not from
      // changedArg.
      int changed = RecomposeScopeImplKt.updateChangedFlags(1);
      List wordList = this.wordList;
      Alignment.Horizontal alignment = this.alignment;
      Function3 onLineClick = this.onLineClick;
      // LyricWords takes lyricStyle before textMeasurer, the same order as this constructor. The
      // two neighbours differ in type, so swapping them would not compile.
      LyricComposables.LyricWords(this.scope, wordList, this.lyricStyle, this.textMeasurer, this.modifier, alignment, onLineClick, composer, changed);
      return Unit.INSTANCE;
   }
}
