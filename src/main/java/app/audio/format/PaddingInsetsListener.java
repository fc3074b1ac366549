/*
 * Turns window insets into view padding. The left, right and bottom edges each add their inset to
 * a fixed base padding, while the top keeps only its base value. The insets object is returned
 * unchanged.
 */
package app.audio.format;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class PaddingInsetsListener implements OnApplyWindowInsetsListener {
    public final int paddingLeft;
    public final int paddingTop;
    public final int paddingRight;
    public final int paddingBottom;

    public PaddingInsetsListener(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        // insets for the combined inset type mask 647; the top edge keeps its base padding
        Insets insets = windowInsets.getInsets(647);
        int left = this.paddingLeft + insets.left;
        int right = this.paddingRight + insets.right;
        // Bottom is clamped at 0 so a negative inset cannot shrink the base padding; left and
        // right are not clamped. For example, a base of 16 with a bottom inset of 48 gives a
        // bottom padding of 64.
        int bottom = Math.max(insets.bottom, 0) + this.paddingBottom;
        view.setPadding(left, this.paddingTop, right, bottom);
        return windowInsets;
    }
}
