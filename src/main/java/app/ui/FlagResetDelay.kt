/*
 * If userHasScrolled is set, clears userHasScrolled1 at once; otherwise sets it after a 1600 ms
 * delay.
 */
package app.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun resetFlagAfterDelay(
    userHasScrolled: MutableState<Boolean>,
    userHasScrolled1: MutableState<Boolean>
) {
    if (userHasScrolled.value) {
        userHasScrolled1.value = false
    } else {
        delay(1600L)
        userHasScrolled1.value = true
    }
}
