package app.ui;

import Q.N0_2;

/**
 * Every kind returns the state's value as a float. A value that is not a Number throws
 * ClassCastException.
 */
public final class FloatStateProvider implements t6.a_2 {
   public final int kind;
   public final N0_2 state;

   public FloatStateProvider(N0_2 state, int kind) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object a() {
      Object result;
      switch(this.kind) {
      case 0:
         result = ((Number)this.state.getValue()).floatValue();
         break;
      case 1:
         result = ((Number)this.state.getValue()).floatValue();
         break;
      default:
         result = ((Number)this.state.getValue()).floatValue();
      }

      return result;
   }
}
