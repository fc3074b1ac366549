/*
 * Builds the dashboard screen: onCreateView inflates the layout, checks that every required child
 * view exists and wraps the found views in a DashboardBinding, then starts a one-off
 * BooleanLoadSuspend task. onViewCreated and onResume, only while MainActivity.instance.enabled is
 * true, launch the three loader coroutines, and onViewCreated also connects the search bar, search
 * view, navigation and back handling. The shared state is the binding field, which is set in
 * onCreateView, read through binding!! in onViewCreated, and cleared in onDestroyView. Each loader
 * is constructed with this fragment, so it runs against whatever the fragment holds at that
 * moment.
 */
package com.calvidex.musicplay.ui.dashboard

import app.dashboard.fetch.BooleanLoadSuspend
import app.dashboard.fetch.HotSearchLoader
import app.dashboard.fetch.PlayCategoryLoader
import app.dashboard.fetch.ThemeListLoader
import common.IncludedBinding
import databinding.DashboardBinding
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import util.ViewFinder
import com.calvidex.musicplay.MainActivity
import com.calvidex.musicplay.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.search.SearchBar
import com.google.android.material.search.SearchView
import com.google.android.material.tabs.TabLayout
import dashboard.SearchBackCallback
import dashboard.SearchEditorActionListener
import dashboard.SearchTextWatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import sequences.ResultFunction
import java.util.HashSet

class DashboardFragment : Fragment() {
    /**
     * Exposed as a plain field to Java callers. It is assigned only when onCreateView finds every
     * required view and is cleared in onDestroyView, so it is non-null only between those two
     * calls.
     */
    @JvmField
    var binding: DashboardBinding? = null

    override fun onResume() {
        super.onResume()
        // On first display onResume also follows onViewCreated, so these three loads start here as
        // well as there. On a later return to the screen, only this call starts them.
        if (MainActivity.instance.enabled) {
            loadHistory()
            loadTopTracks()
            loadPlayCategories()
        }
    }
    /**
     * When MainActivity.instance.enabled is false, none of the search, navigation or back handling
     * below is wired up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (MainActivity.instance.enabled) {
            loadHistory()
            loadTopTracks()

            // The binding!! reads depend on onCreateView having returned normally, because that is
            // the only path that assigns binding before this callback.
            val mSearchBar = binding!!.searchBar as SearchBar
            val mSearchView = binding!!.searchView as SearchView
            // Links the Material search view to the bar, so that tapping the bar opens the search
            // view.
            mSearchView.setupWithSearchBar(mSearchBar)

            // Looked up from this fragment, not the activity: this can run while the activity still
            // inflates its layout, and the activity holds no nav host view yet.
            val navController = findNavController()
            // The graph's start destination is the only top-level destination
            val topLevelIds = HashSet<Int>()
            // With a single start destination, the set holds exactly one id. The bar therefore
            // shows an up affordance on every other destination.
            topLevelIds.add(navController.graph.findStartDestination().id)
            val appBarConfig = AppBarConfiguration(topLevelIds)
            // The same appBarConfig drives the bar's destination listener and its up click, so both
            // agree on which destination counts as top level.
            mSearchBar.setupWithNavController(navController, appBarConfig)

            // All three handlers get this fragment and the same search view, so they act on one
            // shared editor.
            val mTextView = SearchEditorActionListener(this, mSearchView)
            mSearchView.getEditText().setOnEditorActionListener(mTextView)
            val backCallback = SearchBackCallback(this, mSearchView)
            val mTextWatcher = SearchTextWatcher(this, mSearchView)
            // Uses addTextChangedListener rather than a setter, so any watcher already on the edit
            // text stays attached.
            mSearchView.getEditText().addTextChangedListener(mTextWatcher)
            val dispatcher = requireActivity().onBackPressedDispatcher
            // The back callback is bound to the view's lifecycle, which only exists while the view does
            val owner = viewLifecycleOwner ?: throw IllegalStateException(
                "Can't access the Fragment View's LifecycleOwner for " + this +
                    " when getView() is null i.e., before onCreateView() or after onDestroyView()"
            )
            // Because the owner is the view lifecycle, the dispatcher drops this callback on
            // onDestroyView. Recreated views therefore do not pile up stale callbacks.
            dispatcher.addCallback(owner, backCallback)
            // Runs last, after every search and navigation handler is attached.
            loadPlayCategories()
        }
    }

    /**
     * Each load method launches a coroutine in the fragment's lifecycleScope. That scope follows
     * the fragment, not its view, so a running load is cancelled when the fragment is destroyed
     * but not at onDestroyView.
     */
    fun loadPlayCategories() {
        lifecycleScope.launch { PlayCategoryLoader(this@DashboardFragment) }
    }

    fun loadTopTracks() {
        lifecycleScope.launch { ThemeListLoader(this@DashboardFragment) }
    }

    fun loadHistory() {
        lifecycleScope.launch { HotSearchLoader(this@DashboardFragment) }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(R.layout.fragment_dashboard, container, false)
        // Id of the view being looked up, reported if it is missing
        var i = R.id.appBarLayout
        // Each check assigns i first and then looks up the view. When a lookup returns null, the
        // chain falls through to the throw with i still naming that view. For example, if
        // categoryTabs is absent, i is R.id.categoryTabs when the throw runs.
        if ((ViewFinder.findChildViewById(view, R.id.appBarLayout) as TextView?) != null) {
            i = R.id.aiappinnfo
            val findViewById: View? = ViewFinder.findChildViewById(view, R.id.aiappinnfo)
            if (findViewById != null) {
                // The three included layouts are bound as soon as they are found. They only reach
                // the binding if every later check also passes.
                val d = IncludedBinding.bind(findViewById)
                i = R.id.aibugreport
                val findViewById2: View? = ViewFinder.findChildViewById(view, R.id.aibugreport)
                if (findViewById2 != null) {
                    val d2 = IncludedBinding.bind(findViewById2)
                    i = R.id.aiupdate
                    val findViewById3: View? = ViewFinder.findChildViewById(view, R.id.aiupdate)
                    if (findViewById3 != null) {
                        val d3 = IncludedBinding.bind(findViewById3)
                        i = R.id.author
                        if ((ViewFinder.findChildViewById(view, R.id.author) as TextView?) != null) {
                            i = R.id.card_historyhost
                            // Some views, like this one, are only checked for presence and are not
                            // passed to DashboardBinding. Removing one from the layout still makes
                            // onCreateView throw.
                            if ((ViewFinder.findChildViewById(view, R.id.card_historyhost) as LinearLayout?) != null) {
                                i = R.id.card_recommebdhost
                                if ((ViewFinder.findChildViewById(view, R.id.card_recommebdhost) as LinearLayout?) != null) {
                                    i = R.id.categoryTabs
                                    val tabLayout = ViewFinder.findChildViewById(view, R.id.categoryTabs) as TabLayout?
                                    if (tabLayout != null) {
                                        i = R.id.categoryViewPage
                                        val viewPager2 = ViewFinder.findChildViewById(view, R.id.categoryViewPage) as ViewPager2?
                                        if (viewPager2 != null) {
                                            i = R.id.history_recycler_view
                                            val recyclerView = ViewFinder.findChildViewById(view, R.id.history_recycler_view) as RecyclerView?
                                            if (recyclerView != null) {
                                                i = R.id.m3oderrcl
                                                val searchBar = ViewFinder.findChildViewById(view, R.id.m3oderrcl) as SearchBar?
                                                if (searchBar != null) {
                                                    i = R.id.m3expressive
                                                    if ((ViewFinder.findChildViewById(view, R.id.m3expressive) as AppBarLayout?) != null) {
                                                        i = R.id.recent_recycler_view
                                                        val recyclerView2 = ViewFinder.findChildViewById(view, R.id.recent_recycler_view) as RecyclerView?
                                                        if (recyclerView2 != null) {
                                                            i = R.id.search_view
                                                            val searchView = ViewFinder.findChildViewById(view, R.id.search_view) as SearchView?
                                                            if (searchView != null) {
                                                                i = R.id.top_recycler_Tracks
                                                                val recyclerView3 = ViewFinder.findChildViewById(view, R.id.top_recycler_Tracks) as RecyclerView?
                                                                if (recyclerView3 != null) {
                                                                    i = R.id.ussinitxt
                                                                    if ((ViewFinder.findChildViewById(view, R.id.ussinitxt) as LinearLayout?) != null) {
                                                                        // The arguments are positional in the constructor's
                                                                        // order. The root cast requires the layout's
                                                                        // top-level view to be a NestedScrollView, otherwise
                                                                        // it throws ClassCastException.
                                                                        binding = DashboardBinding(
                                                                            view as NestedScrollView,
                                                                            d,
                                                                            d2,
                                                                            d3,
                                                                            tabLayout,
                                                                            viewPager2,
                                                                            recyclerView,
                                                                            searchBar,
                                                                            recyclerView2,
                                                                            searchView,
                                                                            recyclerView3
                                                                        )
                                                                        val root = binding!!.getRoot()

                                                                        // Logs the MainActivity.instance.enabled result each
                                                                        // time the view is created.
                                                                        Log.d(
                                                                                "nodejs",
                                                                                MainActivity.instance.enabled.toString()
                                                                        )

                                                                        // Unlike the other loads, this task runs on every
                                                                        // view creation regardless of enabled. Binding is
                                                                        // already assigned at this point, so anything the
                                                                        // task reaches through the fragment's binding is in
                                                                        // place. Dispatched, so its answer is set after
                                                                        // onViewCreated has read enabled, however fast it comes.
                                                                        val action = ResultFunction(26)
                                                                        // Launched on the main dispatcher, so the task body
                                                                        // starts on the UI thread. It is queued behind the
                                                                        // current callback instead of running inline.
                                                                        lifecycleScope.launch(Dispatchers.Main) {
                                                                                BooleanLoadSuspend(
                                                                                action, this@DashboardFragment
                                                                        )
                                                                        }
                                                                        return root
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup above returned null. getResourceName turns the id into its
        // package:type/name form, so the message names the missing view, for example its
        // id/categoryTabs entry.
        throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(i)))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any binding!! access until the next onCreateView throws. Loads launched in
        // lifecycleScope can still be running at this point.
        binding = null
    }
}
