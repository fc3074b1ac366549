package app.ui;

import Q.i0_2;

import java.util.List;

/**
 * Box whose only child is a SubcomposeLayout that measures the joined text of all items.
 */
public final class WordColumnContent implements t6.n_2 {
   public final K0.I_2 textStyle;
   public final List items;
   public final c0.c_2 alignment;
   public final c0.m_2 modifier;
   public final K0.G_2 style;
   public final t6.o_2 content;

   public WordColumnContent(K0.I_2 textStyle, List items, c0.c_2 alignment, c0.m_2 modifier, K0.G_2 style, t6.o_2 content) {
      this.textStyle = textStyle;
      this.items = items;
      this.alignment = alignment;
      this.modifier = modifier;
      this.style = style;
      this.content = content;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Q.o_2 composer = (Q.o_2)composerArg;
      if((((Number)changedArg).intValue() & 3) == 2 && composer.x()) {
         composer.N();
      } else {
         composer.S(494229555);
         boolean styleChanged = composer.g(this.textStyle);
         List items = this.items;
         boolean itemsChanged = styleChanged | composer.g(items);
         Object rememberedText = composer.H();
         Q.S_2 empty = Q.k.a;
         if(itemsChanged || rememberedText == empty) {
            // joins the non-empty word texts of all items
            StringBuilder builder = new StringBuilder();
            for(f6.i_2 item : (List<f6.i_2>)items) {
               // Empty texts are skipped. With no items, or only empty ones, the joined text is
               // "".
               if(((CharSequence)item.p).length() > 0) {
                  builder.append((String)item.p);
               }
            }

            rememberedText = builder.toString();
            composer.c0(rememberedText);
         }

         String text = (String)rememberedText;
         composer.p(false);
         composer.S(494242488);
         Object rememberedBlock = composer.H();
         // The layer block depends on no input, so it is created once and then reused.
         if(rememberedBlock == empty) {
            rememberedBlock = new I7.q_2(27);
            composer.c0(rememberedBlock);
         }

         t6.k layerBlock = (t6.k)rememberedBlock;
         composer.p(false);
         c0.m_2 columnModifier = androidx.compose.ui.graphics.a_2.a(androidx.compose.foundation.layout.b_2.a, layerBlock);
         C.f_2 arrangement = C.i_2.a;
         C.s_2 measurePolicy = C.q_2.a(this.alignment, composer);
         int keyHash = composer.P;
         i0_2 localMap = composer.m();
         c0.m_2 materialized = c0.n_2.b(composer, columnModifier);
         A0.j_2 constructor = A0.k.b;
         composer.V();
         if(composer.O) {
            composer.l(constructor);
         } else {
            composer.f0();
         }

         Q.b_2.r(composer, measurePolicy, A0.k.f);
         Q.b_2.r(composer, localMap, A0.k.e);
         A0.i_2 setKeyHash = A0.k.g;
         // The key hash is written when composer.O is set or the stored value differs from
         // keyHash.
         if(composer.O || !u6.l_2.a(composer.H(), keyHash)) {
            w.a_2.g(keyHash, composer, keyHash, setKeyHash);
         }

         Q.b_2.r(composer, materialized, A0.k.d);
         composer.S(-1297356667);
         K0.G_2 style = this.style;
         // The measure lambda is rebuilt when style, text, textStyle, items or content changes.
         // items is checked through i here and through g above.
         boolean measureChanged = composer.g(style) | composer.g(text);
         K0.I_2 textStyle = this.textStyle;
         boolean inputsChanged = measureChanged | composer.g(textStyle) | composer.i(items);
         t6.o_2 content = this.content;
         boolean anyChanged = inputsChanged | composer.g(content);
         Object rememberedMeasure = composer.H();
         if(anyChanged || rememberedMeasure == empty) {
            WordMeasureContent measureContent = new WordMeasureContent(style, text, textStyle, items, content);
            composer.c0(measureContent);
            rememberedMeasure = measureContent;
         }

         t6.n_2 measureFn = (t6.n_2)rememberedMeasure;
         // Each S(key) here is closed by a p(false) after its stored value is read. Keep these
         // pairs balanced when adding steps.
         composer.p(false);
         y0.U_2.a(this.modifier, measureFn, composer, 0);
         // p(true) matches the V() that opened this node above.
         composer.p(true);
      }

      return f6.r_2.a;
   }
}
