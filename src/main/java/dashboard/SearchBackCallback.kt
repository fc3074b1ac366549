package dashboard

import androidx.activity.OnBackPressedCallback
import com.calvidex.musicplay.ui.dashboard.DashboardFragment
import com.google.android.material.search.SearchView

/**
 * Back closes the open search view first; otherwise the press goes on to the activity's other
 * handlers (navigation pop or finish).
 */
class SearchBackCallback(
    private val fragment: DashboardFragment,
    private val searchView: SearchView
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        if (searchView.isShowing) {
            searchView.hide()
        } else {
            isEnabled = false
            fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            isEnabled = true
        }
    }
}
