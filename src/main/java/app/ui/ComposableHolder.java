/*
 * Wraps the shared SpacerItem singleton in a composable lambda instance, built once at class load
 * and exposed as a static constant.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableHolder {
    public static final ComposableLambda composable;

    static {
        SpacerItem spacer = SpacerItem.INSTANCE;
        composable = ComposableLambdaKt.composableLambdaInstance(-1814676035, false, spacer);
    }
}
