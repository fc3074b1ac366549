/*
 * Pulses sliderWidth for row i. Rows before the current line, or a false translateX or
 * sliderVisible2, get a fixed width instead. Otherwise the row waits, widens, then shrinks back to
 * minOffset.
 */
package app.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.delay

suspend fun animateSlider(
    lyricsFlow: State<List<Any?>>,
    i: Int,
    lyricStateHolder: MutableIntState,
    translateX: State<Boolean>,
    sliderVisible2: State<Boolean>,
    startOffset: State<Number>,
    sliderWidth: MutableState<Dp>,
    maxOffset: Float,
    minOffset: Float
) {

    if (lyricsFlow.value.isEmpty()) return


    if (i < lyricStateHolder.intValue - 1 || !translateX.value || !sliderVisible2.value) {
        if (!sliderVisible2.value) {
            sliderWidth.value = Dp(0f)
        } else {
            sliderWidth.value = Dp(minOffset)
        }
        return
    }

    val visibleStartIndex = startOffset.value.toInt()


    // Rows nearer startOffset get larger factors: size 10 and i - start 2 give 0.8, about a 110 ms
    // wait, and width maxOffset*0.8+minOffset held about 225 ms.
    val delayMillis =  (1f - (i - visibleStartIndex) / lyricsFlow.value.size.toFloat())
    // 延迟
    delay(((1f - delayMillis) * 550L).toLong())

    // 放大效果
    sliderWidth.value = Dp(maxOffset * delayMillis + minOffset)
    delay((delayMillis * 282.05127f).toLong())

    sliderWidth.value = Dp(minOffset)

}
