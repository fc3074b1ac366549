package C

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Factory of an inlined Modifier.clickable(onClick), as wrapped in a composed modifier
 * (c0.h_2). Kind 2 is the only one called.
 */
class X_2(private val kind: Int, private val onClick: () -> Unit) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier =
        modifier.clickable(onClick = onClick)
}
