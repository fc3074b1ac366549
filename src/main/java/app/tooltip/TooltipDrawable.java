/*
 * Sizes itself from the text width, the text size and the minimum dimensions. In draw it scales
 * the shape about its horizontal center and a vertical pivot, shifts it by getOffsetX to stay
 * inside textBounds, and lifts it by the arrow's overhang before painting centered text. With
 * updateShapeOnBoundsChange set, each bounds change rebuilds the bottom edge with the marker moved
 * back against that shift.
 */
package app.tooltip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.google.android.material.internal.TextDrawableHelper;
import com.google.android.material.resources.TextAppearance;
import com.google.android.material.shape.MarkerEdgeTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.OffsetEdgeTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * A drawable that draws a text label on a shape whose edge carries an arrow.
 */
public final class TooltipDrawable extends MaterialShapeDrawable implements TextDrawableHelper.TextDrawableDelegate {
  public final Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
  public final TextDrawableHelper textHelper = new TextDrawableHelper(this);
  public final H4.a_2 textCallback = new H4.a_2(2, this);

  // Frame the tooltip is kept inside when computing its horizontal offset.
  public final Rect textBounds = new Rect();

  // Minimum height that the tooltip should have.
  public int minHeight;
  // Minimum width that the tooltip should have
  public int minWidth;
  // Horizontal padding at the start and end of the tooltip.
  public int horizontalPadding;
  public int edgePadding;
  // Size of the arrow drawn on the tooltip's edge.
  public int arrowSize;

  public float scaleX = 1.0f;
  public float scaleY = 1.0f;
  public float pivotRatio = 0.5f;

  public float alpha = 1.0f;

  public int margin;

  public boolean updateShapeOnBoundsChange;

  public TooltipDrawable(Context context, int defStyleAttr) {
    super(context, null, 0, defStyleAttr);
    this.context = context;
    textHelper.getTextPaint().density = context.getResources().getDisplayMetrics().density;
    textHelper.getTextPaint().setTextAlign(Paint.Align.CENTER);
  }

  @Override
  public final int getIntrinsicWidth() {
    float textWidth;
    if (text == null) {
      textWidth = 0;
    } else {
      String textString = text.toString();
      // Re-measure only when the cached width is stale.
      textWidth = textHelper.getTextWidth(textString);
    }

    // E.g. padding 8 and text 50 px wide give 66, which a minWidth of 80 raises to 80; the cast
    // truncates fractions.
    return (int) Math.max(2 * horizontalPadding + textWidth, minWidth);
  }

  @Override
  public final int getIntrinsicHeight() {
    return (int) Math.max(textHelper.getTextPaint().getTextSize(), minHeight);
  }

  public final Context context;
  public CharSequence text;

  @Override

  public final void draw(Canvas canvas) {
      // save and the matching restore at the end keep the scale and translation out of later
      // drawing on the same canvas.
      canvas.save();
    // Shift horizontally to stay inside the frame, and up by the arrow's overhang.
      float offsetX = getOffsetX();
    // For arrowSize 10 this is -(14.14 - 10) = -4.14, lifting the shape by about 0.414 *
    // arrowSize.
    float offsetY =
            (float) -(Math.sqrt(2.0) * arrowSize - arrowSize);
      canvas.scale(
              scaleX,
              scaleY,
              getBounds().left + getBounds().width() * 0.5f,
              getBounds().top + getBounds().height() * pivotRatio);
      canvas.translate(offsetX, offsetY);

      super.draw(canvas);

    if (text != null) {
        Rect bounds = getBounds();
        // Vertically center the text.
      textHelper.getTextPaint().getFontMetrics(fontMetrics);
      // Ascent is negative, so this puts the text's middle on the center line, e.g. ascent -20 and
      // descent 5 give a baseline 7.5 px below centerY.
      int y = (int) (bounds.centerY() - ((fontMetrics.descent + fontMetrics.ascent) / 2));
      TextAppearance textAppearance = textHelper.getTextAppearance();
      if (textAppearance != null) {
          textHelper.getTextPaint().drawableState = getState();
          textHelper.updateTextPaintDrawState(context);

          // E.g. alpha 0.5 gives (int) 127.5 = 127; without a text appearance this step is skipped
          // and the paint's alpha is not set here.
          textHelper.getTextPaint().setAlpha((int) (alpha * 255));
      }
        CharSequence truncatedText = text;
        canvas.drawText(truncatedText, 0, truncatedText.length(), bounds.centerX(), y, textHelper.getTextPaint());
    }

      canvas.restore();
  }

  public final float getOffsetX() {
      int difference;
    Rect bounds = textBounds;
    // A negative result means the frame's right side lies left of the shape's padded right side,
    // so the shape moves left, e.g. frame right 100, shape right 120, edgePadding 4 and margin 0
    // give -24. A positive left difference moves it right, and with neither there is no shift.
    if (bounds.right - getBounds().right - edgePadding - margin < 0) {
      difference = textBounds.right - getBounds().right - edgePadding - margin;
    } else if (textBounds.left - getBounds().left - edgePadding + margin > 0) {
      difference = textBounds.left - getBounds().left - edgePadding + margin;
    } else {
      return 0;
    }
    return difference;
  }

  public final OffsetEdgeTreatment createEdgeTreatment() {
    // The marker moves opposite to the body so it stays over its original anchor, clamped to plus
    // or minus maxArrowOffset: width 100 and arrowSize 10 allow at most (100 - 14.14) / 2 = 42.93
    // either way.
    float arrowOffset = -getOffsetX();
    float maxArrowOffset =
            (float) (getBounds().width() - Math.sqrt(2.0) * arrowSize) / 2.0f;
    arrowOffset = Math.max(arrowOffset, -maxArrowOffset);
    arrowOffset = Math.min(arrowOffset, maxArrowOffset);
    MarkerEdgeTreatment trianglePath = new MarkerEdgeTreatment(arrowSize);

    OffsetEdgeTreatment edgeTreatment = new OffsetEdgeTreatment(trianglePath,
            arrowOffset);
    return edgeTreatment;
  }

  @Override
  public final void onBoundsChange(Rect bounds) {
      super.onBoundsChange(bounds);
    // The marker offset depends on the bounds' width, so the edge is rebuilt after each size
    // change to keep it in range.
    if (updateShapeOnBoundsChange) {
        ShapeAppearanceModel.Builder shapeAppearance = getShapeAppearanceModel().toBuilder();
        shapeAppearance.setBottomEdge(createEdgeTreatment());
        setShapeAppearanceModel(shapeAppearance.build());
    }
  }
}
