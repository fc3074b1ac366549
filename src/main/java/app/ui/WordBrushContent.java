package app.ui;

/**
 * Composable lambda that forwards ten fields to LyricComposables.LyricView.
 */
public final class WordBrushContent implements t6.n_2 {

   public final t6.a_2 first;
   public final t6.a_2 second;
   public final com.bumptech.glide.g density;
   public final t6.a_2 third;
   public final t6.a_2 fourth;
   public final z4.b_2 brush;
   public final t6.a_2 fifth;
   public final t6.a_2 sixth;
   public final t6.a_2 seventh;
   public final t6.a_2 eighth;

   public WordBrushContent(t6.a_2 first, t6.a_2 second, com.bumptech.glide.g density, t6.a_2 third, t6.a_2 fourth, z4.b_2 brush, t6.a_2 fifth, t6.a_2 sixth, t6.a_2 seventh, t6.a_2 eighth, int flags) {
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
      Q.o_2 composer = (Q.o_2)composerArg;
      // The changed value is built from the constant 920125441, not from changedArg.
      int changed = Q.b_2.t(920125441);
      com.bumptech.glide.g density = this.density;
      z4.b_2 brush = this.brush;
      t6.a_2 seventh = this.seventh;
      t6.a_2 eighth = this.eighth;
      // Eight t6.a_2 arguments share one type, so only their position ties each one to its
      // LyricView parameter.
      LyricComposables.LyricView(this.first, this.second, density, this.third, this.fourth, brush, this.fifth, this.sixth, seventh, eighth, composer, changed);
      return f6.r_2.a;
   }
}
