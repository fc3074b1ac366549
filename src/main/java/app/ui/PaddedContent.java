package app.ui;

import Q.i0_2;

/**
 * Box with a layer from ContentDrawLambda, then the b_2.a modifier, then the caller's modifier,
 * then vertical padding, with content invoked inside.
 */
public final class PaddedContent implements t6.n_2 {

   public final t6.a_2 background;
   public final long padding;
   public final c0.m_2 modifier;
   public final c0.c_2 alignment;
   public final Y.d_2 content;

   public PaddedContent(t6.a_2 background, long padding, c0.m_2 modifier, c0.c_2 alignment, Y.d_2 content) {
      this.background = background;
      this.padding = padding;
      this.modifier = modifier;
      this.alignment = alignment;
      this.content = content;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Q.o_2 composer = (Q.o_2)composerArg;
      if((((Number)changedArg).intValue() & 3) == 2 && composer.x()) {
         composer.N();
      } else {
         c0.j_2 base = c0.j_2.a;
         composer.S(9777029);
         t6.a_2 background = this.background;
         boolean backgroundChanged = composer.g(background);
         long padding = this.padding;
         // The layer block is rebuilt only when background or padding changes, or on the first
         // pass when the slot equals Q.k.a.
         boolean anyChanged = backgroundChanged | composer.f(padding);
         Object remembered = composer.H();
         if(anyChanged || remembered == Q.k.a) {
            // Kind 2 is passed, together with the current padding and background.
            remembered = new ContentDrawLambda(2, padding, background);
            composer.c0(remembered);
         }

         t6.k layerBlock = (t6.k)remembered;
         composer.p(false);
         // Modifier order matters: the layer first, then b_2.a, then this.modifier, and last the
         // top and bottom padding of 9.
         c0.m_2 boxModifier = androidx.compose.foundation.layout.b_2.f(androidx.compose.ui.graphics.a_2.a(base, layerBlock).c(androidx.compose.foundation.layout.b_2.a).c(this.modifier), 0.0F, 9.0F, 0.0F, 9.0F, 5);
         C.f_2 arrangement = C.i_2.a;
         C.s_2 measurePolicy = C.q_2.a(this.alignment, composer);
         int keyHash = composer.P;
         i0_2 localMap = composer.m();
         c0.m_2 materialized = c0.n_2.b(composer, boxModifier);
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
         if(composer.O || !u6.l_2.a(composer.H(), keyHash)) {
            w.a_2.g(keyHash, composer, keyHash, setKeyHash);
         }

         Q.b_2.r(composer, materialized, A0.k.d);
         Integer zero = 0;
         // Passes 0 rather than changedArg, so the caller's change bits are not forwarded to
         // content.
         this.content.invoke(composer, zero);
         composer.p(true);
      }

      return f6.r_2.a;
   }
}
