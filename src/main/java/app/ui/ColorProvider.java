package app.ui;

public final class ColorProvider implements t6.a_2 {

   public final long value;

   public ColorProvider(long value) {
      this.value = value;
   }

   @Override
   public final Object a() {
      // Wraps value in a new j0.p_2 on each call. Nothing is cached.
      return new j0.p_2(this.value);
   }
}
