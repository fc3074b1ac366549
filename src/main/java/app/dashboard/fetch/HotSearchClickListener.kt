package app.dashboard.fetch

import com.calvidex.musicplay.data.KeywordItem
import com.calvidex.musicplay.ui.dashboard.DashboardFragment

/**
 * A picked hot keyword opens the search view with the keyword filled in, caret at its end.
 */
class HotSearchClickListener(private val fragment: DashboardFragment) : (KeywordItem) -> Unit {
    override fun invoke(item: KeywordItem) {
        val searchView = fragment.binding?.searchView ?: return
        searchView.show()
        searchView.setText(item.actualKeyword)
        searchView.editText.setSelection(item.actualKeyword.length)
    }
}
