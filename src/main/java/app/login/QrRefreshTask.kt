package app.login

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * QrFragment's refreshTask: while the page is started it asks for the state of the shown QR key
 * (handle) every two seconds. Each turn first drops any turn still pending, so the posts of both
 * onStart and onResume leave a single chain.
 */
class QrRefreshTask(private val fragment: QrFragment) : Runnable {
    override fun run() {
        fragment.handler.removeCallbacks(this)
        fragment.lifecycleScope.launch { handle(fragment) }
        fragment.handler.postDelayed(this, 2000)
    }
}
