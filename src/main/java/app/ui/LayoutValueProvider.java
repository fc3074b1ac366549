package app.ui;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.jvm.functions.Function0;

public final class LayoutValueProvider implements Function0 {
   public final int kind;
   public final LazyListState holder;

   public LayoutValueProvider(LazyListState holder, int kind) {
      this.kind = kind;
      this.holder = holder;
   }

   /**
    * kind 0 reads the visible items of holder's layout info. Any other kind reads holder's first
    * visible item index.
    */
   @Override
   public final Object invoke() {
      Object result;
      switch(this.kind) {
      case 0:
         result = this.holder.getLayoutInfo().getVisibleItemsInfo();
         return result;
      default:
         result = this.holder.getFirstVisibleItemIndex();
         return result;
      }
   }
}
