/*
 * Function0 whose result depends on kind. Kind 0 treats the state value as a nullable
 * LazyListItemInfo and returns its offset; any other kind returns the state's float value minus
 * reference.
 */
package app.ui;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

public final class FontSizeProvider implements Function0 {

   public final int kind;
   public final State sizeState;
   public final float reference;

   public FontSizeProvider(State sizeState, float reference, int kind) {
      this.kind = kind;
      this.sizeState = sizeState;
      this.reference = reference;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch(this.kind) {
      case 0:
         LazyListItemInfo item = (LazyListItemInfo)this.sizeState.getValue();
         if(item != null) {
            result = item.getOffset();
         } else {
            // With no item, reference is truncated toward zero, e.g. 12.7 gives 12.
            result = (int)this.reference;
         }
         break;
      default:
         // For example, a state value of 30 with reference 12 gives 18.
         result = ((Number)this.sizeState.getValue()).floatValue() - this.reference;
      }

      return result;
   }
}
