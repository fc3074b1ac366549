package Q

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

/** Thin helper for the R8 name of Compose runtime statics that Java cannot call by their JVM name. */
object b_2 {
    /** `Updater.set(value, block)` on the node being emitted (JVM name `Updater.set-impl`). */
    @JvmStatic
    fun <T, V> r(composer: Composer, value: V, block: Function2<T, V, Unit>) {
        Updater<T>(composer).set(value, block)
    }
}
