package navigation

import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.FragmentNavigator

/**
 * FragmentNavigator's per-entry view lifecycle observer: the navigator builds it in its private `fragmentViewObserver` function,
 * which is read through reflection; this object forwards every event to the observer it returns.
 */
class FragmentViewObserver(navigator: FragmentNavigator, entry: NavBackStackEntry) :
    LifecycleEventObserver by viewObserver(navigator, entry)

@Suppress("UNCHECKED_CAST")
private fun viewObserver(navigator: FragmentNavigator, entry: NavBackStackEntry): LifecycleEventObserver {
    val factory = FragmentNavigator::class.java.getDeclaredField("fragmentViewObserver")
        .also { it.isAccessible = true }
        .get(navigator) as (NavBackStackEntry) -> LifecycleEventObserver
    return factory(entry)
}
