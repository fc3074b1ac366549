package app.ui;

/**
 * Composable lambda that forwards its captured fields to LyricComposables.LyricLine.
 */
public final class WordDrawAction implements t6.n_2 {

   public final t6.a_2 source;
   public final c0.m_2 modifier;
   public final long duration;
   public final c0.c_2 alignment;
   public final Y.d_2 content;


   public WordDrawAction(t6.a_2 source, c0.m_2 modifier, long duration, c0.c_2 alignment, Y.d_2 content, int flags) {
      this.source = source;
      this.modifier = modifier;
      this.duration = duration;
      this.alignment = alignment;
      this.content = content;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Q.o_2 composer = (Q.o_2)composerArg;
      // The changed value comes from the fixed constant 24577, never from changedArg.
      int changed = Q.b_2.t(24577);
      LyricComposables.LyricLine(this.source, this.modifier, this.duration, this.alignment, this.content, composer, changed);
      return f6.r_2.a;
   }
}
