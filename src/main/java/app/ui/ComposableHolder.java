package app.ui;

import lambdas.ComposableLambdaImpl;

/**
 * Holds one composable lambda that wraps the SpacerItem singleton, created once at class load.
 */
public abstract class ComposableHolder {
    public static final ComposableLambdaImpl composable;

    static {
        SpacerItem spacer = SpacerItem.INSTANCE;
        composable = new ComposableLambdaImpl(-1814676035, spacer, false);
    }
}
