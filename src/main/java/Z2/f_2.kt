package Z2

import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.FragmentNavigator

/**
 * Thin helper for the R8 name of FragmentNavigator's per-entry view lifecycle observer (kind 0 is
 * the only kind used): the navigator builds it in its private `fragmentViewObserver` function,
 * which is read through reflection; this object forwards every event to the observer it returns.
 */
class f_2(kind: Int, navigator: FragmentNavigator, entry: NavBackStackEntry) :
    LifecycleEventObserver by viewObserver(navigator, entry)

@Suppress("UNCHECKED_CAST")
private fun viewObserver(navigator: FragmentNavigator, entry: NavBackStackEntry): LifecycleEventObserver {
    val factory = FragmentNavigator::class.java.getDeclaredField("fragmentViewObserver")
        .also { it.isAccessible = true }
        .get(navigator) as (NavBackStackEntry) -> LifecycleEventObserver
    return factory(entry)
}
