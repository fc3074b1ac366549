package app.ui;

import graphics.Color;
import kotlin.jvm.functions.Function0;

public final class ColorProvider implements Function0 {

   public final long value;

   public ColorProvider(long value) {
      this.value = value;
   }

   @Override
   public final Object invoke() {
      // Wraps value in a new boxed Color on each call. Nothing is cached.
      return Color.box(this.value);
   }
}
