package app.ui;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.text.TextLayoutResult;

import graphics.GraphicsLayers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import text.TextLayouts;

/**
 * kind picks the branch. Kinds 0 and 1 run identical code, so painter must be a TextLayoutResult.
 * For any other kind, painter is a Function0 whose result must be a Number.
 */
public final class ContentDrawLambda implements Function1 {
    public final int kind;
    public final Object painter;
    public final long startTime;

    public ContentDrawLambda(int kind, long startTime, Object painter) {
        this.kind = kind;
        this.painter = painter;
        this.startTime = startTime;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ContentDrawScope scope = (ContentDrawScope) obj;
                Intrinsics.checkNotNullParameter(scope, "$this$onDrawWithContent");
                TextLayouts.drawText(scope, (TextLayoutResult) this.painter, this.startTime);
                return Unit.INSTANCE;
            case 1:
                ContentDrawScope drawScope = (ContentDrawScope) obj;
                Intrinsics.checkNotNullParameter(drawScope, "$this$onDrawWithContent");
                TextLayouts.drawText(drawScope, (TextLayoutResult) this.painter, this.startTime);
                return Unit.INSTANCE;
            default:
                GraphicsLayerScope layer = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(layer, "$this$graphicsLayer");
                // One read feeds both scales, so the two always receive the same value in a pass.
                float floatValue = ((Number) ((Function0) this.painter).invoke()).floatValue();
                layer.setScaleX(floatValue);
                layer.setScaleY(floatValue);
                GraphicsLayers.setTransformOrigin(layer, this.startTime);
                return Unit.INSTANCE;
        }
    }
}
