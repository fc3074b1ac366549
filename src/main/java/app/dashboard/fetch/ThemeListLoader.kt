/*
 * Loads the theme list on the IO dispatcher, parses it with Gson and shows the themes in a
 * two-column grid inside the dashboard fragment, with a ThemeClickListener passed to the adapter.
 * A failure result shows a retry button that relaunches this loader in the fragment's lifecycle
 * scope. On success the spinner and loading layout are hidden and the grid is shown.
 */
package app.dashboard.fetch

import app.adapters.ItemAdapter
import com.calvidex.musicplay.data.ThemeMusicList
import com.calvidex.musicplay.ui.dashboard.DashboardFragment
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun ThemeListLoader(fragment: DashboardFragment)  {
    val state = fragment.binding!!.themeListState
    val jsonString = withContext(Dispatchers.IO) {
        fetchThemeListJson()
    }

    if (jsonString.equals("502") || jsonString.equals("404") || jsonString == null) {
        state.retryButton.visibility = View.VISIBLE
        state.progressBar.visibility = View.GONE
        state.retryButton.setOnClickListener {
            fragment.lifecycleScope.launch {
                ThemeListLoader(fragment)
            }
        }
        return
    }
    try {
        val parser = Gson()
        val adapter = parser.fromJson(jsonString, TypeToken.get(ThemeMusicList::class.java))
        val data = adapter.data
        // A null data object or a null theme_list becomes an empty list, so the grid is built
        // empty instead of throwing.
        val themetag = data?.theme_list ?: emptyList()

        // 创建自定义适配器
        val ThemeMusicAdapter = ItemAdapter(themetag,
            ThemeClickListener(fragment), 1)

        val themeRecycler = fragment.binding!!.themeRecycler
        // Items fill rows of two: seven themes give four rows, and the last row holds a single
        // cell.
        val spanCount = 2
        val layoutManager = GridLayoutManager(
            fragment.requireContext(),
            spanCount
        )


        themeRecycler.setLayoutManager(layoutManager)
        themeRecycler.setAdapter(ThemeMusicAdapter)
        // Nested scrolling is turned off so this grid does not take part in nested-scroll dispatch
        // with its scrolling parent.
        themeRecycler.setNestedScrollingEnabled(false)

        state.progressBar.visibility = View.GONE
        state.loadingLayout.visibility = View.GONE
        themeRecycler.visibility = View.VISIBLE

    } catch (e: Exception) {
        e.printStackTrace()
        state.progressBar.visibility = View.GONE
        state.retryButton.visibility = View.VISIBLE
        Toast.makeText(fragment.context, "数据加载失败: ${e.message}", Toast.LENGTH_LONG).show()
    }
}
