/*
 * Answers one page question per call, chosen by kind. Kind 0 asks whether index is the current
 * page of a MutableIntState, kind 1 asks whether it is the page just before it, and any other kind
 * reads a float offset from a list of pair lists.
 */
package app.ui;

import androidx.compose.runtime.MutableIntState;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class PageStateSupplier implements Function0 {
    public final int kind;
    public final int index;
    public final Object source;

    public PageStateSupplier(int index, int kind, Object source) {
        this.kind = kind;
        this.index = index;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        int currentPage;
        switch (this.kind) {
            case 0:
                MutableIntState pager = (MutableIntState) this.source;
                int page = this.index;
                currentPage = pager.getIntValue();
                return page == currentPage;
            case 1:
                MutableIntState pager2 = (MutableIntState) this.source;
                int page2 = this.index;
                currentPage = pager2.getIntValue();
                // True when index is one less than the current page: index 3 with current page 4
                // gives true.
                return page2 == currentPage - 1;
            default:
                // First value of the last pair in the next entry, or 0 past the end
                List offsets = (List) this.source;
                currentPage = this.index;
                int next = currentPage + 1;
                if (next > offsets.size() - 1) {
                    return 0.0f;
                }
                // Reads the first pair of entry next and returns that pair's first value as a
                // float. An empty entry makes first() throw.
                Pair lastPair = (Pair) CollectionsKt.first((List) offsets.get(next));
                return ((Number) lastPair.getFirst()).floatValue();
        }
    }
}
