package app.ui;

import java.util.List;

public final class ChartLabelPadding implements t6.a_2 {
    public final boolean hasColon;
    public final List segments;

    public ChartLabelPadding(boolean hasColon, List segments) {
        this.hasColon = hasColon;
        this.segments = segments;
    }

    @Override // t6.a_2
    public final Object a() {
        c0.j_2 modifier = c0.j_2.a;
        if (this.hasColon) {
            float start = 20;
            // With a colon, end padding drops from 20 to 3 when the text chosen by g6.o_2.o0
            // matches the fullwidth colon U+FF1A.
            float end =
                    J7.v_2.v0((String) ((f6.i_2) g6.o_2.o0(this.segments)).p, "\uFF1A") ? 3 : start;
            return androidx.compose.foundation.layout.b_2.f(modifier, start, 0.0f, end, 0.0f, 10);
        }
        float horizontal = 20;
        return androidx.compose.foundation.layout.b_2.f(modifier, horizontal, 0.0f, horizontal, 0.0f, 10);
    }
}
