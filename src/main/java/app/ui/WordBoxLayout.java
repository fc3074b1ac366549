package app.ui;

import Q.N0_2;
import Q.i0_2;

/**
 * Padded box that shows LyricComposables.LoadingDots with a progress provider and a color
 * provider.
 */
public final class WordBoxLayout implements t6.n_2 {

   public final c0.c_2 alignment;
   public final N0_2 state;
   public final long padding;

   public WordBoxLayout(c0.c_2 alignment, N0_2 state, long padding) {
      this.alignment = alignment;
      this.state = state;
      this.padding = padding;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Q.o_2 composer = (Q.o_2)composerArg;
      if((((Number)changedArg).intValue() & 3) == 2 && composer.x()) {
         composer.N();
      } else {
         // Applies 20 left and right first, then 8 top and 10 bottom. Changing the nesting changes
         // how the paddings stack.
         c0.m_2 boxModifier = androidx.compose.foundation.layout.b_2.f(androidx.compose.foundation.layout.b_2.f(c0.j_2.a, 20.0F, 0.0F, 20.0F, 0.0F, 10), 0.0F, 8.0F, 0.0F, 10.0F, 5);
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
         composer.S(-898335242);
         N0_2 state = this.state;
         boolean stateChanged = composer.g(state);
         Object rememberedProgress = composer.H();
         Q.S_2 empty = Q.k.a;
         // The progress provider, using kind 1, is rebuilt only when the state instance changes.
         if(stateChanged || rememberedProgress == empty) {
            rememberedProgress = new FloatStateProvider(state, 1);
            composer.c0(rememberedProgress);
         }

         t6.a_2 progress = (t6.a_2)rememberedProgress;
         composer.p(false);
         composer.S(-898332901);
         long padding = this.padding;
         boolean paddingChanged = composer.f(padding);
         Object rememberedColor = composer.H();
         // The long held in padding is the value ColorProvider wraps. The provider is rebuilt only
         // when that long changes.
         if(paddingChanged || rememberedColor == empty) {
            rememberedColor = new ColorProvider(padding);
            composer.c0(rememberedColor);
         }

         t6.a_2 color = (t6.a_2)rememberedColor;
         composer.p(false);
         // LoadingDots receives changed flags 0.
         LyricComposables.LoadingDots(progress, color, composer, 0);
         // p(true) matches the V() that opened this node.
         composer.p(true);
      }

      return f6.r_2.a;
   }
}
