/*
 * Starts a suggestion load after each edit of the search field. afterTextChanged takes the new
 * text and, unless it is null or blank, launches a coroutine that builds a SearchRecordLoader from
 * the fragment, that text and the search view.
 */
package dashboard

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import app.dashboard.fetch.SearchRecordLoader
import com.calvidex.musicplay.ui.dashboard.DashboardFragment
import com.google.android.material.search.SearchView
import kotlinx.coroutines.launch

/**
 * Each edit of the search text loads the suggestions for it; an empty field asks for none.
 */
class SearchTextWatcher(
    private val fragment: DashboardFragment,
    private val searchView: SearchView
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        val inputText = s?.toString() ?: return
        if (inputText.isBlank()) return
        // lifecycleScope cancels this coroutine once the fragment's lifecycle is destroyed.
        fragment.lifecycleScope.launch {
            SearchRecordLoader(fragment, inputText, searchView)
        }
    }
}
