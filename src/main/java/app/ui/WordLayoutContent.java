package app.ui;

import java.util.List;

/**
 * Composable lambda that forwards its fields to LyricComposables.LyricPanel.
 */
public final class WordLayoutContent implements t6.n_2 {
   public final E.c_2 scope;
   public final List items;
   public final K0.G_2 textStyle;
   public final K0.I_2 fontFamily;
   public final c0.m_2 modifier;
   public final c0.c_2 alignment;
   public final t6.o_2 content;

   /**
    * The constructor takes fontFamily before textStyle, while the fields are declared the other
    * way round. Call sites must follow the constructor.
    */
   public WordLayoutContent(E.c_2 scope, List items, K0.I_2 fontFamily, K0.G_2 textStyle, c0.m_2 modifier, c0.c_2 alignment, t6.o_2 content, int flags) {
      this.scope = scope;
      this.items = items;
      this.fontFamily = fontFamily;
      this.textStyle = textStyle;
      this.modifier = modifier;
      this.alignment = alignment;
      this.content = content;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Q.o_2 composer = (Q.o_2)composerArg;
      // The changed value is fixed from 1.
      int changed = Q.b_2.t(1);
      List items = this.items;
      c0.c_2 alignment = this.alignment;
      t6.o_2 content = this.content;
      LyricComposables.LyricPanel(this.scope, items, this.fontFamily, this.textStyle, this.modifier, alignment, content, composer, changed);
      return f6.r_2.a;
   }
}
