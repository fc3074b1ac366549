package app.ui;

/**
 * kind picks the branch. Kinds 0 and 1 run identical code, so painter must be a K0.E_2. For any
 * other kind, painter is a t6.a_2 whose result must be a Number.
 */
public final class ContentDrawLambda implements t6.k {
    public final int kind;
    public final Object painter;
    public final long startTime;

    public ContentDrawLambda(int kind, long startTime, Object painter) {
        this.kind = kind;
        this.painter = painter;
        this.startTime = startTime;
    }

    @Override
    public final Object b(Object obj) {
        switch (this.kind) {
            case 0:
                A0.O_2 scope = (A0.O_2) obj;
                u6.l_2.e(scope, "$this$onDrawWithContent");
                com.bumptech.glide.d_2.n(scope, (K0.E_2) this.painter, this.startTime);
                return f6.r_2.a;
            case 1:
                A0.O_2 drawScope = (A0.O_2) obj;
                u6.l_2.e(drawScope, "$this$onDrawWithContent");
                com.bumptech.glide.d_2.n(drawScope, (K0.E_2) this.painter, this.startTime);
                return f6.r_2.a;
            default:
                j0.B_2 layer = (j0.B_2) obj;
                u6.l_2.e(layer, "$this$graphicsLayer");
                // One read feeds both f and h, so the two always receive the same value in a pass.
                float floatValue = ((Number) ((t6.a_2) this.painter).a()).floatValue();
                layer.f(floatValue);
                layer.h(floatValue);
                layer.j(this.startTime);
                return f6.r_2.a;
        }
    }
}
