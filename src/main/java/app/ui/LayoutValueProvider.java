package app.ui;

public final class LayoutValueProvider implements t6.a_2 {
   public final int kind;
   public final E.x_2 holder;

   public LayoutValueProvider(E.x_2 holder, int kind) {
      this.kind = kind;
      this.holder = holder;
   }

   /**
    * kind 0 reads field k of holder.e(). Any other kind reads from holder.d.b.
    */
   @Override
   public final Object a() {
      Object result;
      switch(this.kind) {
      case 0:
         result = this.holder.e().k;
         return result;
      default:
         result = ((Q.c0_2)this.holder.d.b).e();
         return result;
      }
   }
}
