/*
 * Gathers the dashboard fragment's root scroll view and its child views into final fields: three
 * section state blocks, the category tabs and pager, three recycler lists, and the search bar and
 * view. The public constructor takes views its caller has already looked up and stores them
 * unchanged. There is no inflate or bind method here, and getRoot returns the scroll view passed
 * in.
 */
package databinding;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.search.SearchBar;
import com.google.android.material.search.SearchView;
import com.google.android.material.tabs.TabLayout;

import common.IncludedBinding;

/**
 * Binding of layout/fragment_dashboard. DashboardFragment looks the views up and builds it.
 */
public final class DashboardBinding {
    private final NestedScrollView rootView;
    /** The loading/retry blocks of the hot-search, theme and category sections. */
    public final IncludedBinding hotSearchState;
    public final IncludedBinding themeListState;
    public final IncludedBinding playCategoryState;
    public final TabLayout categoryTabs;
    public final ViewPager2 categoryPager;
    public final RecyclerView hotSearchRecycler;
    public final SearchBar searchBar;
    /** The suggestion list inside the search view. */
    public final RecyclerView searchRecordRecycler;
    public final SearchView searchView;
    public final RecyclerView themeRecycler;

    /**
     * The parameters include three IncludedBinding and four RecyclerView arguments, so passing two
     * of the same type in the wrong order compiles but swaps the fields; no argument is checked
     * for null.
     */
    public DashboardBinding(NestedScrollView rootView, IncludedBinding hotSearchState,
                            IncludedBinding themeListState, IncludedBinding playCategoryState,
                            TabLayout categoryTabs, ViewPager2 categoryPager,
                            RecyclerView hotSearchRecycler, SearchBar searchBar,
                            RecyclerView searchRecordRecycler, SearchView searchView,
                            RecyclerView themeRecycler) {
        this.rootView = rootView;
        this.hotSearchState = hotSearchState;
        this.themeListState = themeListState;
        this.playCategoryState = playCategoryState;
        this.categoryTabs = categoryTabs;
        this.categoryPager = categoryPager;
        this.hotSearchRecycler = hotSearchRecycler;
        this.searchBar = searchBar;
        this.searchRecordRecycler = searchRecordRecycler;
        this.searchView = searchView;
        this.themeRecycler = themeRecycler;
    }

    public NestedScrollView getRoot() {
        return rootView;
    }
}
