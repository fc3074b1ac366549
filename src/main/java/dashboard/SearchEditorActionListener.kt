package dashboard

import android.view.KeyEvent
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.dashboard.fetch.SongSearchLogger
import com.calvidex.musicplay.ui.dashboard.DashboardFragment
import com.google.android.material.search.SearchView
import kotlinx.coroutines.launch

/**
 * The keyboard's search action runs a song search for the text in the search view.
 */
class SearchEditorActionListener(
    private val fragment: DashboardFragment,
    private val searchView: SearchView
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        val query = searchView.text.toString()
        fragment.lifecycleScope.launch {
            SongSearchLogger(fragment, query)
        }
        return true
    }
}
