package app.ui;

import java.util.List;

/**
 * Kind 0 answers whether index is the current page, and kind 1 whether it is the page just before
 * it. Other kinds read the list held in source.
 */
public final class PageStateSupplier implements t6.a_2 {
    public final int kind;
    public final int index;
    public final Object source;

    public PageStateSupplier(int index, int kind, Object source) {
        this.kind = kind;
        this.index = index;
        this.source = source;
    }

    @Override
    public final Object a() {
        int currentPage;
        switch (this.kind) {
            case 0:
                Q.W_2 pager = (Q.W_2) this.source;
                int page = this.index;
                currentPage = ((Q.c0_2) pager).e();
                return page == currentPage;
            case 1:
                Q.W_2 pager2 = (Q.W_2) this.source;
                int page2 = this.index;
                currentPage = ((Q.c0_2) pager2).e();
                return page2 == currentPage - 1;
            default:
                // First value of the last pair in the next entry, or 0 past the end
                List offsets = (List) this.source;
                currentPage = this.index;
                int next = currentPage + 1;
                // With three entries and index 2, next is 3 > 2, so 0 is returned. An empty list
                // always returns 0.
                if (next > offsets.size() - 1) {
                    return 0.0f;
                }
                f6.i_2 lastPair = (f6.i_2) g6.o_2.g0((List) offsets.get(next));
                return ((Number) lastPair.o).floatValue();
        }
    }
}
