/*
 * Builds one pager page per category. Each page is a ChipGroup inflated from item_category_page.
 * On bind it gets one non-clickable chip per entry of the category's son list, labelled with that
 * entry's tag_name. The page count is the size of the category list.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvidex.musicplay.R
import com.calvidex.musicplay.data.PlayCategory
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

/**
 * One pager page per playlist category, showing the category's tags as chips.
 */
class CategoryPagerAdapter(
    private val context: Context,
    private val categories: List<PlayCategory>
) : RecyclerView.Adapter<CategoryPagerAdapter.PageHolder>() {

    class PageHolder(val tags: ChipGroup) : RecyclerView.ViewHolder(tags)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val page = LayoutInflater.from(context).inflate(R.layout.item_category_page, parent, false)
        return PageHolder(page as ChipGroup)
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        // A recycled page still holds the chips of the category it showed before, so they are
        // removed before the page is refilled.
        holder.tags.removeAllViews()
        for (tag in categories[position].son) {
            val chip = Chip(context)
            chip.text = tag.tag_name
            chip.isClickable = false
            holder.tags.addView(chip)
        }
    }

    override fun getItemCount(): Int = categories.size
}
