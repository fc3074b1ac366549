package databinding;

import android.view.View;

/**
 * Binding of layout/fragment_qr. QrFragment looks its QR image up and fills o in.
 */
public final class QrBinding {
    /** The ImageView that shows the login QR code. */
    public View o;
}
