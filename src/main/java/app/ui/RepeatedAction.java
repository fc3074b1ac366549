package app.ui;

public final class RepeatedAction implements t6.a_2 {
   public final int kind;
   public final t6.a_2 action;

   public RepeatedAction(int kind, t6.a_2 action) {
      this.kind = kind;
      this.action = action;
   }

   /**
    * Every kind does the same thing: runs action once and returns f6.r_2.a. kind does not change
    * the behaviour.
    */
   @Override
   public final Object a() {
      Object result = null;

      switch(this.kind) {
      case 0:
         this.action.a();
         result = f6.r_2.a;
         break;
      case 1:
         this.action.a();
         result = f6.r_2.a;
         break;
      default:
         this.action.a();
         result = f6.r_2.a;
      }

      return result;
   }
}
