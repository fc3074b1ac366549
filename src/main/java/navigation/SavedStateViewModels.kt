package navigation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * Navigation's back-stack-entry `SavedStateViewModel`
 * (`androidx.navigation.internal.NavBackStackEntryImpl$SavedStateViewModel`, a class private to
 * navigation-runtime that neither Java nor Kotlin can name): its public constructor is called
 * through reflection.
 */
object SavedStateViewModels {
    /** `SavedStateViewModel(handle)`. */
    @JvmStatic
    fun create(handle: SavedStateHandle): ViewModel =
        Class.forName("androidx.navigation.internal.NavBackStackEntryImpl\$SavedStateViewModel")
            .getConstructor(SavedStateHandle::class.java)
            .also { it.isAccessible = true }
            .newInstance(handle) as ViewModel
}
