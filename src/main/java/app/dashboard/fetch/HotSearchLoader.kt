/*
 * Loads hot-search data off the main thread and turns each tab into a keyword group of at most
 * five numbered entries. It shows the groups in a horizontal list inside the dashboard fragment. A
 * failure marker, a null result or a parse error hides the spinner and shows a retry button that
 * reruns the whole loader in the fragment's lifecycle scope. The view work after withContext runs
 * on the caller's dispatcher, so the caller must start this on the main thread while the binding
 * is set.
 */
package app.dashboard.fetch

import app.adapters.ItemAdapter
import com.calvidex.musicplay.data.HotSearchResponse
import com.calvidex.musicplay.data.KeywordGroup
import com.calvidex.musicplay.data.KeywordItem
import com.calvidex.musicplay.ui.dashboard.DashboardFragment
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun HotSearchLoader(fragment: DashboardFragment)  {
    val state = fragment.binding!!.hotSearchState
    val jsonString = withContext(Dispatchers.IO) {
        fetchHotSearchJson()
    }

    // A result equal to "502" or "404", or null, counts as a failed fetch and returns before any
    // parsing.
    if (jsonString.equals("502") || jsonString.equals("404") || jsonString == null) {
        state.progressBar.visibility = View.GONE
        state.retryButton.visibility = View.VISIBLE
        state.retryButton.setOnClickListener {
            fragment.lifecycleScope.launch {
                HotSearchLoader(fragment)
            }
        }
        return
    }
    try {
        val parser = Gson()
        val adapter = parser.fromJson(jsonString, TypeToken.get(HotSearchResponse::class.java))

        val hotSearchTabs =  adapter.data.list
        // Each tab keeps only its first five keywords, numbered from one: a tab with keywords a to
        // g yields "1. a" through "5. e". actualKeyword keeps the bare keyword without the number
        // prefix.
        val keywordGroups = hotSearchTabs.map { tab ->
            KeywordGroup(
                name = tab.name,
                items = tab.keywords.take(5).mapIndexed { index, keyword ->
                    KeywordItem(
                        displayText = "${index + 1}. ${keyword.keyword}",
                        actualKeyword = keyword.keyword
                    )
                }
            )
        }

        val hotSearchAdapter = ItemAdapter(keywordGroups,
            HotSearchClickListener(fragment), 4)


        val hotSearchRecycler = fragment.binding!!.hotSearchRecycler
        val layoutManager = LinearLayoutManager(fragment.requireContext(), LinearLayoutManager.HORIZONTAL, false)


        hotSearchRecycler.setLayoutManager(layoutManager)
        hotSearchRecycler.setAdapter(hotSearchAdapter)
        hotSearchRecycler.setNestedScrollingEnabled(false)

        state.progressBar.visibility = View.GONE
        state.loadingLayout.visibility = View.GONE
        hotSearchRecycler.visibility = View.VISIBLE

    } catch (e: Exception) {
        e.printStackTrace()
        state.progressBar.visibility = View.GONE
        state.retryButton.visibility = View.VISIBLE
        state.retryButton.setOnClickListener {
            fragment.lifecycleScope.launch {
                HotSearchLoader(fragment)
            }
        }
        Toast.makeText(fragment.context, "数据加载失败: ${e.message}", Toast.LENGTH_LONG).show()
    }
}
