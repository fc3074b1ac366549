package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

/** Updater.set for the Java code that emits layout nodes. */
object ComposeRuntime {
    /** Applies [block] to the current node when [value] is new or differs from the remembered one. */
    @JvmStatic
    fun <T, V> set(composer: Composer, value: V, block: T.(V) -> Unit) {
        Updater<T>(composer).set(value, block)
    }
}
