package runtime

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.autoSaver

/** rememberSaveable for Java callers, which cannot pick between its two same-erasure overloads. */
object Saveables {
    @JvmStatic
    @Composable
    fun rememberSaveable(
        inputs: Array<Any?>,
        saver: Saver<Any, out Any> = autoSaver(),
        key: String? = null,
        init: () -> Any,
    ): Any = androidx.compose.runtime.saveable.rememberSaveable(*inputs, saver = saver, key = key, init = init)
}
