package app.ui;

import java.util.List;

/**
 * Composable lambda that keeps seventeen arguments and passes them unchanged to
 * LyricComposables.LyricItem.
 */
public final class WordTextContent implements t6.n_2 {
   public final E.c_2 scope;
   public final t6.a_2 first;
   public final t6.a_2 second;
   public final List items;
   public final z4.b_2 style;
   public final String text;
   public final boolean bold;
   public final int maxLines;
   public final t6.a_2 overflow;
   public final long topPadding;
   public final long bottomPadding;
   public final K0.G_2 fontFamily;
   public final t6.a_2 third;
   public final t6.a_2 fourth;
   public final boolean italic;
   public final t6.a_2 fifth;
   public final t6.a_2 sixth;

   public WordTextContent(E.c_2 scope, t6.a_2 first, t6.a_2 second, List items, z4.b_2 style, String text, boolean bold, int maxLines, t6.a_2 overflow, long topPadding, long bottomPadding, K0.G_2 fontFamily, t6.a_2 third, t6.a_2 fourth, boolean italic, t6.a_2 fifth, t6.a_2 sixth, int flags) {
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
      Q.o_2 composer = (Q.o_2)composerArg;
      // The changed value is always built from the constant 1, not from changedArg.
      int changed = Q.b_2.t(1);
      List items = this.items;
      z4.b_2 style = this.style;
      t6.a_2 fifth = this.fifth;
      t6.a_2 sixth = this.sixth;
      // Keep this argument order exactly. Several neighbours share the type t6.a_2 or long, so a
      // swap still compiles but passes the wrong value.
      LyricComposables.LyricItem(this.scope, this.first, this.second, items, style, this.text, this.bold, this.maxLines, this.overflow, this.topPadding, this.bottomPadding, this.fontFamily, this.third, this.fourth, this.italic, fifth, sixth, composer, changed);
      return f6.r_2.a;
   }
}
