@file:JvmName("SurfaceKt")

package util

import androidx.compose.runtime.Composable

/**
 * Composes [content] inside a restart scope of its own, so a state read in one part of the lyric
 * view recomposes that part only. [content] is typed to take the ComposableLambda objects the Java
 * code builds (their invoke returns Any?).
 */
@Composable
fun Surface(content: @Composable () -> Any?) {
    content()
}
