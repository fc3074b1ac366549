/*
 * Flags scroll activity into selectedState: every pre-scroll sets it true and the end of a fling
 * sets it false, so a scroll without a fling leaves it true.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

class NestedScrollTracker(@JvmField val selectedState: MutableState<Boolean>) : NestedScrollConnection {

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        selectedState.value = true
        // Consuming nothing leaves the whole scroll to the scrolling content.
        return Offset.Zero
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        selectedState.value = false
        return super.onPostFling(consumed, available)
    }
}
