/*
 * Composable lambda that keeps ten values captured at construction and, on every call, passes them
 * with the composer to YosLyricView. changedArg is ignored and there is no skip path, so each
 * invocation recomposes YosLyricView with the same arguments.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import model.LyricLine;

/**
 * Composable lambda that forwards ten fields to LyricComposables.YosLyricView.
 */
public final class WordBrushContent implements Function2 {

   public final Function0 liveLyrics;
   public final Function0 liveTimeLambda;
   public final Fragment fragment;
   public final Function0 seekCallback;
   public final Function0 controlCallback;
   public final LyricLine line;
   public final Function0 foregroundColor;
   public final Function0 backgroundColor;
   public final Function0 weightLambda;
   public final Function0 onBackClick;

   /**
    * The flags argument is accepted but neither stored nor read.
    */
   public WordBrushContent(Function0 liveLyrics, Function0 liveTimeLambda, Fragment fragment, Function0 seekCallback, Function0 controlCallback, LyricLine line, Function0 foregroundColor, Function0 backgroundColor, Function0 weightLambda, Function0 onBackClick, int flags) {
      this.liveLyrics = liveLyrics;
      this.liveTimeLambda = liveTimeLambda;
      this.fragment = fragment;
      this.seekCallback = seekCallback;
      this.controlCallback = controlCallback;
      this.line = line;
      this.foregroundColor = foregroundColor;
      this.backgroundColor = backgroundColor;
      this.weightLambda = weightLambda;
      this.onBackClick = onBackClick;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // The changed mask comes from the fixed constant run through updateChangedFlags, not from
      // changedArg.
      int changed = RecomposeScopeImplKt.updateChangedFlags(920125441);
      // These locals hold the same references as their fields, so the call passes the same values
      // either way.
      Fragment fragment = this.fragment;
      LyricLine line = this.line;
      Function0 weightLambda = this.weightLambda;
      Function0 onBackClick = this.onBackClick;
      // Eight Function0 arguments share one type, so only their position ties each one to its
      // YosLyricView parameter.
      LyricComposables.YosLyricView(this.liveLyrics, this.liveTimeLambda, fragment, this.seekCallback, this.controlCallback, line, this.foregroundColor, this.backgroundColor, weightLambda, onBackClick, composer, changed);
      return Unit.INSTANCE;
   }
}
