package app.ui;

/**
 * Box content whose draw lambda is rebuilt only when content, the constraint value or layout
 * changes.
 */
public final class WordBoxContent implements t6.n_2 {

   public final t6.o_2 content;
   public final V0.a_2 measure;
   public final K0.E_2 layout;

   public WordBoxContent(t6.o_2 content, V0.a_2 measure, K0.E_2 layout) {
      this.content = content;
      this.measure = measure;
      this.layout = layout;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Q.o_2 composer = (Q.o_2)composerArg;
      if((((Number)changedArg).intValue() & 3) == 2 && composer.x()) {
         composer.N();
      } else {
         composer.S(-1981577095);
         t6.o_2 content = this.content;
         boolean contentChanged = composer.g(content);
         V0.a_2 measure = this.measure;
         // The constraints are compared through their long field a. content goes through g and
         // layout through i.
         boolean measureChanged = contentChanged | composer.f(measure.a);
         K0.E_2 layout = this.layout;
         boolean anyChanged = measureChanged | composer.i(layout);
         Object remembered = composer.H();
         // Rebuilt when any input changed or the stored slot equals Q.k.a, so the first pass
         // always creates it.
         if(anyChanged || remembered == Q.k.a) {
            remembered = new Z2.h_2(content, measure, layout, 1);
            composer.c0(remembered);
         }

         t6.k drawFn = (t6.k)remembered;
         composer.p(false);
         com.bumptech.glide.c_2.f(composer, androidx.compose.ui.draw.a_2.b(androidx.compose.foundation.layout.b_2.c, drawFn));
      }

      return f6.r_2.a;
   }
}
