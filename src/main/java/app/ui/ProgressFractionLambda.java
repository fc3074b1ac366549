package app.ui;

public final class ProgressFractionLambda implements t6.a_2 {
    public final String label;
    public final Q.W_2 state;
    public final float offset;
    public final float range;

    public ProgressFractionLambda(String label, Q.W_2 state, float offset, float range) {
        this.label = label;
        this.state = state;
        this.offset = offset;
        this.range = range;
    }

    @Override
    public final Object a() {
        float fraction;
        if (u6.l_2.a(this.label, " ")) {
            fraction = 0.0f;
        } else {
            // If e() is 150, offset 100 and range 200, the fraction is 0.25. A range of 0 divides
            // to infinity or NaN before q sees it.
            fraction = c8.d_2.q((((Q.c0_2) this.state).e() - this.offset) / this.range, 0.0f, 1.0f);
        }
        return Float.valueOf(fraction);
    }
}
