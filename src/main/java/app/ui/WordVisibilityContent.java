package app.ui;

import Q.N0_2;

import java.util.List;

/**
 * Runs StateSyncEffect only while the remembered visible state holds true.
 */
public final class WordVisibilityContent implements t6.n_2 {
   public final List items;
   public final Q.W_2 state;
   public final t6.a_2 content;
   public final t6.a_2 fallback;
   public final Q.X_2 visibility;

   public WordVisibilityContent(List items, Q.W_2 state, t6.a_2 content, t6.a_2 fallback, Q.X_2 visibility) {
      this.items = items;
      this.state = state;
      this.content = content;
      this.fallback = fallback;
      this.visibility = visibility;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Q.o_2 composer = (Q.o_2)composerArg;
      int skipBits = ((Number)changedArg).intValue() & 3;
      f6.r_2 unit = f6.r_2.a;
      if(skipBits == 2 && composer.x()) {
         composer.N();
         return unit;
      }

      composer.S(1289703724);
      boolean itemsChanged = composer.g(this.items);
      Object remembered = composer.H();
      Q.S_2 empty = Q.k.a;
      // The visible state is recreated from fallback and visibility whenever items changes or the
      // slot equals Q.k.a.
      if(itemsChanged || remembered == empty) {
         remembered = Q.b_2.k(new J7.i_2(5, this.fallback, this.visibility));
         composer.c0(remembered);
      }

      N0_2 visible = (N0_2)remembered;
      composer.p(false);
      // While visible is false, the effect block below is not composed at all.
      if(((Boolean)visible.getValue()).booleanValue()) {
         composer.S(1289709937);
         Q.W_2 state = this.state;
         boolean stateChanged = composer.g(state);
         t6.a_2 content = this.content;
         boolean anyChanged = stateChanged | composer.g(content);
         Object rememberedEffect = composer.H();
         if(anyChanged || rememberedEffect == empty) {
            // The effect object is rebuilt only when state or content changes.
            rememberedEffect = new StateSyncEffect(state, content, null);
            composer.c0(rememberedEffect);
         }

         t6.n_2 effect = (t6.n_2)rememberedEffect;
         composer.p(false);
         // The same unit key is passed on every pass.
         Q.b_2.d(composer, unit, effect);
      }

      return unit;
   }
}
