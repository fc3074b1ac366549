package common;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

/**
 * Derived state of a lyric row: true while auto-scroll is on and the synced line is on screen,
 * so the rows below it may play their spacing animation. Line i is list item i + 1.
 */
public final class ListOffsetCalculation implements Function0 {
    public final LazyListState lazyListState;
    public final MutableIntState syncIndex;
    public final MutableState autoScroll;

    public ListOffsetCalculation(LazyListState lazyListState, MutableIntState syncIndex, MutableState autoScroll) {
        this.lazyListState = lazyListState;
        this.syncIndex = syncIndex;
        this.autoScroll = autoScroll;
    }

    @Override
    public final Object invoke() {
        if (!((Boolean) this.autoScroll.getValue()).booleanValue()) {
            return false;
        }
        int itemIndex = this.syncIndex.getIntValue() + 1;
        for (LazyListItemInfo item : this.lazyListState.getLayoutInfo().getVisibleItemsInfo()) {
            if (item.getIndex() == itemIndex) {
                return true;
            }
        }
        return false;
    }
}
