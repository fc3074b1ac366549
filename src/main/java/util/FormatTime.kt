package util

import java.util.Locale

/** A position or duration in milliseconds as m:ss (minutes are not wrapped into hours). */
fun formatTime(ms: Long): String {
    val totalSeconds = ms.coerceAtLeast(0L) / 1000
    return String.format(Locale.ROOT, "%d:%02d", totalSeconds / 60, totalSeconds % 60)
}
