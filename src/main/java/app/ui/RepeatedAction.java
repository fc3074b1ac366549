package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RepeatedAction implements Function0 {
   public final int kind;
   public final Function0 action;

   public RepeatedAction(int kind, Function0 action) {
      this.kind = kind;
      this.action = action;
   }

   /**
    * Every kind does the same thing: runs action once and returns Unit.INSTANCE. kind does not change
    * the behaviour.
    */
   @Override
   public final Object invoke() {
      Object result = null;

      switch(this.kind) {
      case 0:
         this.action.invoke();
         result = Unit.INSTANCE;
         break;
      case 1:
         this.action.invoke();
         result = Unit.INSTANCE;
         break;
      default:
         this.action.invoke();
         result = Unit.INSTANCE;
      }

      return result;
   }
}
