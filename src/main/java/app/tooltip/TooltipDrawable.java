package app.tooltip;

import T4.m_2;
import T4.n_2;

import X4.d_2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import b5.f_2;
import b5.h_2;
import b5.i_2;

/**
 * A drawable that draws a text label on a shape whose edge carries an arrow.
 */
public final class TooltipDrawable extends h_2 implements m_2 {
  public final Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
  public final n_2 textHelper = new n_2(this);
  public final H4.a_2 textCallback = new H4.a_2(2, this);

  // Frame the tooltip is kept inside when computing its horizontal offset.
  public final Rect textBounds = new Rect();

  // Minimum height that the tooltip should have.
  public int minHeight;
  // Minimum width that the tooltip should have
  public int minWidth;
  // Horizontal padding at the start and end of the tooltip.
  public int horizontalPadding;
  /**
   * Gap kept between the tooltip and the frame's edges in getOffsetX.
   */
  public int edgePadding;
  // Size of the arrow drawn on the tooltip's edge.
  public int arrowSize;

  /**
   * Scaling happens around the horizontal center; pivotRatio sets the vertical pivot, where 0.5
   * means mid-height.
   */
  public float scaleX = 1.0f;
  public float scaleY = 1.0f;
  public float pivotRatio = 0.5f;

  /**
   * Range 0..1, applied to the text paint only when a text appearance is set.
   */
  public float alpha = 1.0f;

  public int margin;

  public boolean updateShapeOnBoundsChange;

  public TooltipDrawable(Context context, int defStyleAttr) {
    super(context, null, 0, defStyleAttr);
    this.context = context;
    textHelper.a.density = context.getResources().getDisplayMetrics().density;
    textHelper.a.setTextAlign(Paint.Align.CENTER);
  }

  @Override
  public final int getIntrinsicWidth() {
    float textWidth;
    if (text == null) {
      textWidth = 0;
    } else {
      String textString = text.toString();
      // Re-measure only when the cached width is stale.
      if (textHelper.e) {
        textHelper.a(textString);
      }
      textWidth = textHelper.c;
    }

    // Text width plus padding on both sides, never below minWidth; padding 8 and text 40 give 56.
    return (int) Math.max(2 * horizontalPadding + textWidth, minWidth);
  }

  @Override
  public final int getIntrinsicHeight() {
    return (int) Math.max(textHelper.a.getTextSize(), minHeight);
  }

  public final Context context;
  public CharSequence text;

  @Override

  public final void draw(Canvas canvas) {
      canvas.save();
    // Shift horizontally to stay inside the frame, and up by the arrow's overhang.
      float offsetX = getOffsetX();
    // Raises the body by (√2 − 1) × arrowSize, about 4.14 for an arrowSize of 10.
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
      textHelper.a.getFontMetrics(fontMetrics);
      // Ascent is negative, so subtracting half of ascent+descent centers the glyphs on centerY.
      int y = (int) (bounds.centerY() - ((fontMetrics.descent + fontMetrics.ascent) / 2));
      d_2 textAppearance = textHelper.g;
      if (textAppearance != null) {
          textHelper.a.drawableState = getState();
          textHelper.g.e(
              context, textHelper.a, textHelper.b);

          // Truncated to an int, so 0.5 gives 127.
          textHelper.a.setAlpha((int) (alpha * 255));
      }
        CharSequence truncatedText = text;
        canvas.drawText(truncatedText, 0, truncatedText.length(), bounds.centerX(), y, textHelper.a);
    }

      canvas.restore();
  }

  /**
   * Horizontal shift that keeps the tooltip inside textBounds. A negative value moves it left when
   * its right side overruns the frame, a positive value moves it right, and 0 means it already
   * fits.
   */
  public final float getOffsetX() {
      int difference;
    Rect bounds = textBounds;
    if (bounds.right - getBounds().right - edgePadding - margin < 0) {
      difference = textBounds.right - getBounds().right - edgePadding - margin;
    } else if (textBounds.left - getBounds().left - edgePadding + margin > 0) {
      difference = textBounds.left - getBounds().left - edgePadding + margin;
    } else {
      return 0;
    }
    return difference;
  }

  public final i_2 createEdgeTreatment() {
    // The arrow is offset opposite to the body's shift, then clamped so it stays on the edge.
    // Width 100 and arrowSize 10 allow at most ±42.9.
    float arrowOffset = -getOffsetX();
    float maxArrowOffset =
            (float) (getBounds().width() - Math.sqrt(2.0) * arrowSize) / 2.0f;
    arrowOffset = Math.max(arrowOffset, -maxArrowOffset);
    arrowOffset = Math.min(arrowOffset, maxArrowOffset);
    f_2 trianglePath = new f_2(arrowSize);

    i_2 edgeTreatment = new i_2(trianglePath,
            arrowOffset);
    return edgeTreatment;
  }

  @Override
  public final void onBoundsChange(Rect bounds) {
      super.onBoundsChange(bounds);
    // The edge is rebuilt from the new bounds only when this is set, because the arrow's clamp
    // depends on the width.
    if (updateShapeOnBoundsChange) {
        b5.l_2 shapeAppearance = o.a.e();
        shapeAppearance.k = createEdgeTreatment();
        setShapeAppearanceModel(shapeAppearance.a());
    }
  }
}
