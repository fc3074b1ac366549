package c0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/** Composed modifier (compose-ui's is private): materialises the factory in composition. */
class h_2(factory: (Modifier, Composer, Int) -> Modifier) :
    Modifier by Modifier.composed(factory = { factory(this, currentComposer, 0) })
