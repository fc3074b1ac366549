package app.ui;

import Q.N0_2;

public final class FontSizeProvider implements t6.a_2 {

   public final int kind;
   public final N0_2 sizeState;
   public final float reference;

   public FontSizeProvider(N0_2 sizeState, float reference, int kind) {
      this.kind = kind;
      this.sizeState = sizeState;
      this.reference = reference;
   }

   /**
    * The result type depends on kind: an int for kind 0, a Float otherwise.
    */
   @Override
   public final Object a() {
      Object result;
      switch(this.kind) {
      case 0:
         E.p_2 item = (E.p_2)this.sizeState.getValue();
         if(item != null) {
            result = item.j;
         } else {
            // With no item, falls back to reference truncated toward zero, e.g. 14.7 gives 14.
            result = (int)this.reference;
         }
         break;
      default:
         // Other kinds return the state's number minus reference, e.g. 18.0 - 14.0 = 4.0.
         result = ((Number)this.sizeState.getValue()).floatValue() - this.reference;
      }

      return result;
   }
}
