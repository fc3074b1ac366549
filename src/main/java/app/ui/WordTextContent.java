/*
 * Composable lambda that captures the seventeen values describing one lyric list item, from its
 * lazy item scope to its click callback. On each call it passes them with the composer to
 * LyricItem. changedArg is ignored and there is no skip path, so every invocation reaches
 * LyricItem.
 */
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

public final class WordTextContent implements Function2 {
   public final LazyItemScope scope;
   public final Function0 isCurrentLambda;
   public final Function0 isTopLambda;
   public final List wordList;
   public final LyricLine line;
   public final String lyric;
   public final boolean songStart;
   public final int index;
   public final Function0 blur;
   public final long inactiveColor;
   public final long activeColor;
   public final TextMeasurer measurer;
   public final Function0 isLyricEmpty;
   public final Function0 nextTime;
   public final boolean hasLyrics;
   public final Function0 liveTimeLambda;
   public final Function0 onClick;

   /**
    * The trailing flags argument is neither stored nor read.
    */
   public WordTextContent(LazyItemScope scope, Function0 isCurrentLambda, Function0 isTopLambda, List wordList, LyricLine line, String lyric, boolean songStart, int index, Function0 blur, long inactiveColor, long activeColor, TextMeasurer measurer, Function0 isLyricEmpty, Function0 nextTime, boolean hasLyrics, Function0 liveTimeLambda, Function0 onClick, int flags) {
      this.scope = scope;
      this.isCurrentLambda = isCurrentLambda;
      this.isTopLambda = isTopLambda;
      this.wordList = wordList;
      this.line = line;
      this.lyric = lyric;
      this.songStart = songStart;
      this.index = index;
      this.blur = blur;
      this.inactiveColor = inactiveColor;
      this.activeColor = activeColor;
      this.measurer = measurer;
      this.isLyricEmpty = isLyricEmpty;
      this.nextTime = nextTime;
      this.hasLyrics = hasLyrics;
      this.liveTimeLambda = liveTimeLambda;
      this.onClick = onClick;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // The changed mask is the constant 1 passed through updateChangedFlags, independent of
      // changedArg.
      int changed = RecomposeScopeImplKt.updateChangedFlags(1);
      // These locals hold the same references as their fields; copying them does not alter the
      // values passed.
      List wordList = this.wordList;
      LyricLine line = this.line;
      Function0 liveTimeLambda = this.liveTimeLambda;
      Function0 onClick = this.onClick;
      // Keep this argument order exactly. Several neighbours share the type Function0 or long, so a
      // swap still compiles but passes the wrong value.
      LyricComposables.LyricItem(this.scope, this.isCurrentLambda, this.isTopLambda, wordList, line, this.lyric, this.songStart, this.index, this.blur, this.inactiveColor, this.activeColor, this.measurer, this.isLyricEmpty, this.nextTime, this.hasLyrics, liveTimeLambda, onClick, composer, changed);
      return Unit.INSTANCE;
   }
}
