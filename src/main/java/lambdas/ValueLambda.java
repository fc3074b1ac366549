package lambdas;

import androidx.compose.runtime.MutableIntState;

import kotlin.jvm.functions.Function0;

/**
 * rememberSaveable init of the lyric view's target offset: the synced line is kept a
 * quarter of the view's height below its top.
 */
public final class ValueLambda implements Function0 {
    public final MutableIntState heightState;

    public ValueLambda(MutableIntState heightState) {
        this.heightState = heightState;
    }

    @Override
    public final Object invoke() {
        return this.heightState.getIntValue() / 4.0f;
    }
}
