/*
 * Function0 that returns the current value of state as a boxed Float each time it is invoked, so
 * the read happens at call time, not at construction.
 */
package app.ui;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

public final class FloatStateProvider implements Function0 {
   public final int kind;
   public final State state;

   public FloatStateProvider(State state, int kind) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      Object result;
      // Every kind branch unboxes the state value the same way; a value that is not a Number
      // throws ClassCastException.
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
