package A3

import androidx.lifecycle.lifecycleScope
import app.login.QrFragment
import app.login.handle
import kotlinx.coroutines.launch

/**
 * QrFragment's refreshTask: while the page is started it asks for the state of the shown QR key
 * (handle) every two seconds. Each turn first drops any turn still pending, so the posts of both
 * onStart and onResume leave a single chain. kind is this task's index among the app's merged
 * runnables (18 is the QR page's, the only one built).
 */
class c_2(private val kind: Int, private val fragment: QrFragment) : Runnable {
    override fun run() {
        fragment.handler.removeCallbacks(this)
        fragment.lifecycleScope.launch { handle(fragment) }
        fragment.handler.postDelayed(this, 2000)
    }
}
