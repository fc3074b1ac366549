package app.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextMeasurer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import model.LyricLine;

/**
 * Composable lambda that keeps seventeen arguments and passes them unchanged to
 * LyricComposables.LyricItem.
 */
public final class WordTextContent implements Function2 {
   public final LazyItemScope scope;
   public final Function0 first;
   public final Function0 second;
   public final List items;
   public final LyricLine style;
   public final String text;
   public final boolean bold;
   public final int maxLines;
   public final Function0 overflow;
   public final long topPadding;
   public final long bottomPadding;
   public final TextMeasurer fontFamily;
   public final Function0 third;
   public final Function0 fourth;
   public final boolean italic;
   public final Function0 fifth;
   public final Function0 sixth;

   public WordTextContent(LazyItemScope scope, Function0 first, Function0 second, List items, LyricLine style, String text, boolean bold, int maxLines, Function0 overflow, long topPadding, long bottomPadding, TextMeasurer fontFamily, Function0 third, Function0 fourth, boolean italic, Function0 fifth, Function0 sixth, int flags) {
      this.scope = scope;
      this.first = first;
      this.second = second;
      this.items = items;
      this.style = style;
      this.text = text;
      this.bold = bold;
      this.maxLines = maxLines;
      this.overflow = overflow;
      this.topPadding = topPadding;
      this.bottomPadding = bottomPadding;
      this.fontFamily = fontFamily;
      this.third = third;
      this.fourth = fourth;
      this.italic = italic;
      this.fifth = fifth;
      this.sixth = sixth;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // The changed value is always built from the constant 1, not from changedArg.
      int changed = RecomposeScopeImplKt.updateChangedFlags(1);
      List items = this.items;
      LyricLine style = this.style;
      Function0 fifth = this.fifth;
      Function0 sixth = this.sixth;
      // Keep this argument order exactly. Several neighbours share the type Function0 or long, so a
      // swap still compiles but passes the wrong value.
      LyricComposables.LyricItem(this.scope, this.first, this.second, items, style, this.text, this.bold, this.maxLines, this.overflow, this.topPadding, this.bottomPadding, this.fontFamily, this.third, this.fourth, this.italic, fifth, sixth, composer, changed);
      return Unit.INSTANCE;
   }
}
