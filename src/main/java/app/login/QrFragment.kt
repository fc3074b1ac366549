package app.login

import I1.v_2

import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.b_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.g
import com.calvidex.musicplay.MainActivity

import kotlinx.coroutines.launch

class QrFragment : v_2() {
    var binding: g? = null
    var qrText: String = ""
    /**
     * Starts at 11; QrCodeLoader sets it to 0 after a failed load.
     */
    var retryCount = 11
    /**
     * Bound to the main looper, so refreshTask always runs on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())
    val refreshTask = A3.c_2(18, this)

    override fun D() {
        super.D()
        handler.post(refreshTask)
    }

    override fun F() {
        super.F()
        handler.post(refreshTask)
    }

    override fun G() {
        super.G()
        // Drops any pending refreshTask; D or F posts it again.
        handler.removeCallbacks(refreshTask)
    }

    override fun w(
        inflater: LayoutInflater,
        container: ViewGroup?, /*
                                 * This value can be null if the parent view hierarchy no longer exists (e.g., while
                                 * navigating back to the Fragment from another Fragment in Jetpack Navigation).
                                 */
    ): View {
        // attachToRoot is false; the root is cast to LinearLayout below, so the layout's root must
        // be one.
        val view = inflater.inflate(2131558460, container, false)
        val id = 2131362383
        // Fails fast, naming the resource, when the view with this id is absent.
        val bidningView =
            c8.l_2.m<ImageView>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(id))
                )

        val layout = view as LinearLayout
        val qrBinding = g()
        qrBinding.o = bidningView
        binding = qrBinding

        MainActivity.Companion.instance

        // The QR load only starts when b_2.L() returns true.
        if (b_2.L()) {
            lifecycleScope.launch { QrCodeLoader(this@QrFragment).load() }
        }

        return layout //使用viewBing绑定的布局作为实例
    }


    override fun x() {
        super.x()
        handler.removeCallbacks(refreshTask)
    }

    override fun y() {
        super.y()
        // Once null, QrCodeLoader's binding!! throws inside its try and ends in the failure Toast.
        binding = null
    }

}
