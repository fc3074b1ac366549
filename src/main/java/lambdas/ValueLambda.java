package lambdas;

import androidx.compose.runtime.MutableIntState;

import kotlin.jvm.functions.Function0;

/**
 * rememberSaveable init of the lyric view's target offset (kind 10): the synced line is kept a
 * quarter of the view's height below its top.
 */
public final class ValueLambda implements Function0 {
    public final int kind;
    public final MutableIntState heightState;

    public ValueLambda(int kind, MutableIntState heightState) {
        this.kind = kind;
        this.heightState = heightState;
    }

    @Override
    public final Object invoke() {
        return this.heightState.getIntValue() / 4.0f;
    }
}
