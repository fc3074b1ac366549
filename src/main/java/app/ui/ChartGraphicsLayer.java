package app.ui;

import Q.N0_2;

public final class ChartGraphicsLayer implements t6.k {
    public final int alphaType;
    public final N0_2 alphaState;

    /**
     * The arguments arrive as (alphaState, alphaType), the reverse of the field order.
     */
    public ChartGraphicsLayer(N0_2 alphaState, int alphaType) {
        this.alphaType = alphaType;
        this.alphaState = alphaState;
    }

    @Override // t6.k
    public final Object b(Object layerArg) {
        switch (this.alphaType) {
            case 0:
                j0.B_2 graphicsLayer = (j0.B_2) layerArg;
                u6.l_2.e(graphicsLayer, "$this$graphicsLayer");
                // Alpha is read from alphaState each time the layer block runs, so it follows
                // later state changes without a new instance.
                graphicsLayer.a(((Number) this.alphaState.getValue()).floatValue());
                graphicsLayer.d(2);
                return f6.r_2.a;
            default:
                j0.B_2 graphicsLayer2 = (j0.B_2) layerArg;
                u6.l_2.e(graphicsLayer2, "$this$graphicsLayer");
                graphicsLayer2.a(((Number) this.alphaState.getValue()).floatValue());
                graphicsLayer2.d(2);
                return f6.r_2.a;
        }
    }
}
