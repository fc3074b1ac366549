/*
 * Fetches play-category data on the IO dispatcher, parses it with Gson and gives the same parsed
 * data to both the ViewPager2 pager adapter and the tab configurator. A failure result or an
 * exception hides the spinner and shows a retry button that relaunches this loader. On success the
 * loading layout is hidden and the pager and tabs are shown.
 */
package app.dashboard.fetch

import com.calvidex.musicplay.data.PlayCategoryBase
import com.calvidex.musicplay.ui.dashboard.DashboardFragment
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.adapters.CategoryPagerAdapter

suspend fun PlayCategoryLoader(fragment: DashboardFragment) {
    val state = fragment.binding!!.playCategoryState
    val jsonString = withContext(Dispatchers.IO) {
        fetchPlayCategoryJson()
    }

    // A result of "502", "404" or null counts as a failed fetch, so nothing is parsed and the
    // retry button is armed.
    if (jsonString.equals("502") || jsonString.equals("404") || jsonString == null) {
        state.retryButton.visibility = View.VISIBLE
        state.progressBar.visibility = View.GONE
        state.retryButton.setOnClickListener {
            fragment.lifecycleScope.launch {
                PlayCategoryLoader(fragment)
            }
        }
        return
    }
    try {
        val parser = Gson()
        val adapter = parser.fromJson(jsonString, TypeToken.get(PlayCategoryBase::class.java))
        val data = adapter.data

        // ViewPager2 适配器
        val pagerAdapter = CategoryPagerAdapter(fragment.requireActivity(), data)
        val viewPager = fragment.binding!!.categoryPager
        val tabLayout = fragment.binding!!.categoryTabs
        viewPager.setAdapter(pagerAdapter)

        // 绑定 TabLayout
        TabLayoutMediator(
            tabLayout, viewPager,
            CategoryTabConfigurator(data)
        ).attach()

        // UI 状态更新
        state.progressBar.visibility = View.GONE
        state.loadingLayout.visibility = View.GONE
        viewPager.visibility = View.VISIBLE
        tabLayout.visibility = View.VISIBLE

    } catch (e: Exception) {
        e.printStackTrace()
        state.progressBar.visibility = View.GONE
        state.retryButton.visibility = View.VISIBLE
        state.retryButton.setOnClickListener {
            fragment.lifecycleScope.launch {
                PlayCategoryLoader(fragment)
            }
        }
        Toast.makeText(fragment.context, "数据加载失败: ${e.message}", Toast.LENGTH_LONG).show()
    }
}
