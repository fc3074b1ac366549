/*
 * Serves as a graphicsLayer block that copies the current number in alphaState into the layer's
 * alpha and sets compositing strategy 2 through GraphicsLayers.
 */
package app.ui;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import graphics.GraphicsLayers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ChartGraphicsLayer implements Function1 {
    public final int alphaType;
    public final State alphaState;

    /**
     * alphaType picks a switch branch; case 0 and every other value run the same steps.
     */
    public ChartGraphicsLayer(State alphaState, int alphaType) {
        this.alphaType = alphaType;
        this.alphaState = alphaState;
    }

    @Override // Function1
    public final Object invoke(Object layerArg) {
        switch (this.alphaType) {
            case 0:
                GraphicsLayerScope graphicsLayer = (GraphicsLayerScope) layerArg;
                Intrinsics.checkNotNullParameter(graphicsLayer, "$this$graphicsLayer");
                // alphaState is read each time the block runs, so the layer follows its latest
                // value; a value that is not a Number fails the cast.
                graphicsLayer.setAlpha(((Number) this.alphaState.getValue()).floatValue());
                GraphicsLayers.setCompositingStrategy(graphicsLayer, 2);
                return Unit.INSTANCE;
            default:
                GraphicsLayerScope graphicsLayer2 = (GraphicsLayerScope) layerArg;
                Intrinsics.checkNotNullParameter(graphicsLayer2, "$this$graphicsLayer");
                graphicsLayer2.setAlpha(((Number) this.alphaState.getValue()).floatValue());
                GraphicsLayers.setCompositingStrategy(graphicsLayer2, 2);
                return Unit.INSTANCE;
        }
    }
}
