package app.ui;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Measure lambda for a SubcomposeLayout. It lays out text at the incoming max width, then gives
 * the child exactly the widest line's right edge by the total line height.
 */
public final class WordMeasureContent implements t6.n_2 {
   public final K0.G_2 style;
   public final String text;
   public final K0.I_2 fontFamily;
   public final List items;
   public final t6.o_2 content;

   public WordMeasureContent(K0.G_2 style, String text, K0.I_2 fontFamily, List items, t6.o_2 content) {
      this.style = style;
      this.text = text;
      this.fontFamily = fontFamily;
      this.items = items;
      this.content = content;
   }

   @Override
   public final Object invoke(Object scopeArg, Object constraintsArg) {
      y0.Y_2 scope = (y0.Y_2)scopeArg;
      V0.a_2 constraints = (V0.a_2)constraintsArg;
      u6.l_2.e(scope, "$this$SubcomposeLayout");
      int maxWidth = V0.a_2.h(constraints.a);
      long textConstraints = V0.b_2.b(maxWidth, 0, 12);
      K0.E_2 layout = K0.G_2.a(this.style, this.text, this.fontFamily, textConstraints, 924);
      long lineHeight = this.fontFamily.b.c;
      K0.l_2 paragraph = layout.b;
      int lineCount = paragraph.f;
      c8.d_2.i(lineHeight);
      // Keeps bits 32 to 39 of lineHeight and multiplies its V0.n_2.c value by lineCount, e.g. 20
      // with 3 lines gives 60.
      long totalHeight = c8.d_2.d0(0xff00000000L & lineHeight, V0.n_2.c(lineHeight) * lineCount);

      // right edge of the widest line, or a failure result
      Object widest;
      // Any failure, including NoSuchElementException when there are no lines, becomes a wrapped
      // result instead of escaping.
      try {
         Iterator iterator = c8.d_2.o0(0, paragraph.f).iterator();
         z6.c_2 lineIterator = (z6.c_2)iterator;
         if(!lineIterator.q) {
            throw new NoSuchElementException();
         }

         // For each line, reads .c at one offset before layout.b(line, true). The maximum over all
         // lines is kept.
         float right = layout.a(layout.b(((g6.C_2)iterator).b(), true) - 1).c;
         while(lineIterator.q) {
            right = Math.max(right, layout.a(layout.b(((g6.C_2)iterator).b(), true) - 1).c);
         }

         widest = right;
      } catch (Throwable error) {
         widest = S1.b_2.m(error);
      }

      Float fallbackWidth = (float)V0.a_2.h(constraints.a);
      // A wrapped failure (f6.k) falls back to the full max width.
      float width = ((Number)(widest instanceof f6.k ? fallbackWidth : widest)).floatValue();
      WordBoxContent boxContent = new WordBoxContent(this.content, constraints, layout);
      Y.d_2 boxComposable = new Y.d_2(-663729564, boxContent, true);
      y0.C_2 measurable = (y0.C_2)g6.o_2.g0(scope.q(this.items, boxComposable));
      int roundedWidth = w6.a_2.X(width);
      int height = scope.w(totalHeight);
      // Both sizes are checked against zero before use. Min and max are equal below, so the child
      // gets exactly this size.
      if(height < 0 | roundedWidth < 0) {
         V0.h_2.a("width and height must be >= 0");
      }

      y0.O_2 placeable = measurable.c(V0.b_2.g(roundedWidth, roundedWidth, height, height));
      int placeableWidth = placeable.o;
      int placeableHeight = placeable.p;
      I7.p_2 placement = new I7.p_2(12, placeable);
      return scope.B(placeableWidth, placeableHeight, g6.z_2.o, placement);
   }
}
