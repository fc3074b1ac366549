package app.ui.player;

import C.X_2;

import N.G_2;

import R1.H_2;

import f6.r_2;

import j0.A_2;

import java.util.List;

/**
 * Renders one queue row for the given index. The row whose index equals selectedIndex gets the
 * tinted background, and every other row uses j0.p_2.e.
 */
public final class QueueItemContent implements t6.p_2 {
    public final List items;
    public final int selectedIndex;
    public final t6.n_2 onSelect;
    public final t6.n_2 onReorder;

    public QueueItemContent(List items, int selectedIndex, t6.n_2 onSelect, t6.n_2 onReorder) {
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.onSelect = onSelect;
        this.onReorder = onReorder;
    }

    @Override
    public final Object i(Object p0, Object p1, Object p2, Object p3) {
        int index = ((Number) p1).intValue();
        Q.o_2 composer = (Q.o_2) p2;
        int flags = ((Number) p3).intValue();
        // When bits 0x30 are clear, they are filled from composer.e(index): 0x20 if it returns
        // true, else 0x10. The test on those bits below depends on this.
        if ((flags & 0x30) == 0) {
            flags |= composer.e(index) ? 0x20 : 0x10;
        }
        if ((flags & 0x91) == 0x90 && composer.x()) {
            composer.N();
        } else {
            // index must lie within items, or get throws.
            Object obj = items.get(index);
            H_2 item = (H_2) obj;
            boolean isCurrent = index == selectedIndex;
            composer.S(-125615429);
            long songBgColor = isCurrent ? j0.p_2.b(((N.e_2) composer.k(N.g.a)).a, 0.1f) : j0.p_2.e;
            composer.p(false);
            V4.b_2 shape = A_2.a;
            c0.m_2 background = androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.b_2.a, songBgColor, shape);
            composer.S(-125606488);
            t6.n_2 onSelect = this.onSelect;
            boolean z = composer.g(onSelect) | ((flags & 0x70) == 0x20) | composer.i(item);
            Object obj2 = composer.H();
            if (z || obj2 == Q.k.a) {
                // The click callback captures index and item, so it is rebuilt whenever onSelect,
                // the index bits or item change.
                obj2 = new QueueItemCallback(onSelect, index, item, 0);
                composer.c0(obj2);
            }
            t6.a_2 onClick = (t6.a_2) obj2;
            composer.p(false);
            X_2 r2 = new X_2(2, onClick);
            c0.m_2 clickableModifier = background.c(new c0.h_2(r2));
            G_2.a(Y.j_2.d(354515863, new QueueItemSlot(0, item), composer), clickableModifier, Y.j_2.d(1389755892, new QueueItemSlot(1, item), composer), Y.j_2.d(-1128475629, new QueueItemSlot(2, item), composer), Y.j_2.d(648260146, new QueueItemTrailing(onReorder, index, item), composer), null, 0.0f, 0.0f, composer, 224262, 452);
        }
        return r_2.a;
    }
}
