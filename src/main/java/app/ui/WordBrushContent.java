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

   public final Function0 first;
   public final Function0 second;
   public final Fragment density;
   public final Function0 third;
   public final Function0 fourth;
   public final LyricLine brush;
   public final Function0 fifth;
   public final Function0 sixth;
   public final Function0 seventh;
   public final Function0 eighth;

   public WordBrushContent(Function0 first, Function0 second, Fragment density, Function0 third, Function0 fourth, LyricLine brush, Function0 fifth, Function0 sixth, Function0 seventh, Function0 eighth, int flags) {
      this.first = first;
      this.second = second;
      this.density = density;
      this.third = third;
      this.fourth = fourth;
      this.brush = brush;
      this.fifth = fifth;
      this.sixth = sixth;
      this.seventh = seventh;
      this.eighth = eighth;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // The changed value is built from the constant 920125441, not from changedArg.
      int changed = RecomposeScopeImplKt.updateChangedFlags(920125441);
      Fragment density = this.density;
      LyricLine brush = this.brush;
      Function0 seventh = this.seventh;
      Function0 eighth = this.eighth;
      // Eight Function0 arguments share one type, so only their position ties each one to its
      // YosLyricView parameter.
      LyricComposables.YosLyricView(this.first, this.second, density, this.third, this.fourth, brush, this.fifth, this.sixth, seventh, eighth, composer, changed);
      return Unit.INSTANCE;
   }
}
