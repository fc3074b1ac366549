package app.login

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.calvidex.musicplay.MainActivity

import com.calvidex.musicplay.R
import databinding.QrBinding

import kotlinx.coroutines.launch

import util.ViewFinder

class QrFragment : Fragment() {
    var binding: QrBinding? = null
    @JvmField
    var qrText: String = ""
    /**
     * Starts at 11; QrCodeLoader sets it to 0 after a failed load.
     */
    var retryCount = 11
    /**
     * Bound to the main looper, so refreshTask always runs on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())
    val refreshTask = QrRefreshTask(this)

    override fun onResume() {
        super.onResume()
        handler.post(refreshTask)
    }

    override fun onStart() {
        super.onStart()
        handler.post(refreshTask)
    }

    override fun onStop() {
        super.onStop()
        // Drops any pending refreshTask; onStart or onResume posts it again.
        handler.removeCallbacks(refreshTask)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, /*
                                 * This value can be null if the parent view hierarchy no longer exists (e.g., while
                                 * navigating back to the Fragment from another Fragment in Jetpack Navigation).
                                 */
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false; the root is cast to LinearLayout below, so the layout's root must
        // be one.
        val view = inflater.inflate(R.layout.fragment_qr, container, false)
        val id = R.id.qr_image
        // Fails fast, naming the resource, when the view with this id is absent.
        val bidningView =
            ViewFinder.findChildViewById(view, id) as ImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(id))
                )

        val layout = view as LinearLayout
        val qrBinding = QrBinding()
        qrBinding.o = bidningView
        binding = qrBinding

        MainActivity.instance

        // The QR load only starts once the local API answers.
        if (MainActivity.instance.enabled) {
            lifecycleScope.launch { QrCodeLoader(this@QrFragment).load() }
        }

        return layout //使用viewBing绑定的布局作为实例
    }


    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacks(refreshTask)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Once null, QrCodeLoader's binding!! throws inside its try and ends in the failure Toast.
        binding = null
    }

}
