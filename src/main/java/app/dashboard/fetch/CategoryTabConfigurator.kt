package app.dashboard.fetch

import com.calvidex.musicplay.data.PlayCategory
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Names each tab after the category of the page at its position.
 */
class CategoryTabConfigurator(
    private val data: List<PlayCategory>
) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = data[position].tag_name
    }
}
