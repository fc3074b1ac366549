/*
 * Compares Comparable values in natural order when order is 0, and in reversed order for any other
 * value by swapping the operands. reversed hands back the shared opposite instance instead of
 * wrapping this one.
 */
package app.sort;

import java.util.Comparator;

public final
class OrderComparator implements java.util.Comparator {

    public final int order;

    public OrderComparator(int order) {
        this.order = order;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.order) {
            case 0:
                return   ((Comparable) a).compareTo((Comparable) b);
            default:
                // Any order other than 0, e.g. 1 or 2, reverses.
                return  ((Comparable) b).compareTo((Comparable) a);
        }
    }

    @Override
    public final Comparator reversed() {
        switch (this.order) {
            case 0: {
                return reverseOrder;
            }
            default: {
                return naturalOrder;
            }
        }
    }
    public static final OrderComparator naturalOrder = new OrderComparator(0);
    public static final OrderComparator reverseOrder = new OrderComparator(1);
}
