/*
 * Two-argument composable callback that picks a composable by kind. Kind 0 draws MainActivity's
 * ComposeContent with a Player, kind 1 draws ParcelIo's Label with a string and a modifier, and
 * any other value draws LyricComposables' ProgressDots with two functions. Each branch builds its
 * changed flags from its own fixed constant through updateChangedFlags, not from the passed value.
 */
package app.ui.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.media3.common.Player;

import com.calvidex.musicplay.MainActivity;

import app.ui.LyricComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import widgets.ParcelIo;

public final class MediaMetadataAction implements Function2 {
    public final int kind;
    /**
     * first and second hold different types for each kind and are cast only inside invoke, so a
     * mismatched kind fails there with ClassCastException.
     */
    public final Object first;
    public final Object second;

    // flags is not stored
    public MediaMetadataAction(Object first, Object second, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        int kind = this.kind;
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        switch (kind) {
            case 0:
                MainActivity instance = MainActivity.instance;
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                Player player = (Player)second;
                ((MainActivity)first).ComposeContent(player, composer, changed);
                return unit;
            case 1:
                changed = RecomposeScopeImplKt.updateChangedFlags(24625);
                ParcelIo.Label((String)first, (Modifier)second, composer, changed);
                return unit;
            default:
                changed = RecomposeScopeImplKt.updateChangedFlags(1);
                LyricComposables.ProgressDots((Function0)first, (Function0)second, composer, changed);
                return unit;
        }
    }
}
