package app.ui.player;

import B0.t0_2;

import C.E_2;
import C.V_2;

import E.x_2;

import N.E0_2;
import N.s0_2;

import f6.r_2;

import java.util.WeakHashMap;

/**
 * Wraps PlayerSheetContent in a scaffold whose modifier is built from the window insets.
 */
public final class PlayerScaffoldContent implements t6.n_2 {
    public final t6.a_2 onDismissRequest;
    public final E0_2 scaffoldState;
    public final t6.a_2 topBarProvider;
    public final x_2 sheetState;
    public final int currentIndex;
    public final t6.n_2 onPlayPause;
    public final t6.n_2 onSkip;
    public final t6.a_2 contentProvider;

    public PlayerScaffoldContent(t6.a_2 onDismissRequest, E0_2 scaffoldState, t6.a_2 topBarProvider, x_2 sheetState, int currentIndex, t6.n_2 onPlayPause, t6.n_2 onSkip, t6.a_2 contentProvider) {
        this.onDismissRequest = onDismissRequest;
        this.scaffoldState = scaffoldState;
        this.topBarProvider = topBarProvider;
        this.sheetState = sheetState;
        this.currentIndex = currentIndex;
        this.onPlayPause = onPlayPause;
        this.onSkip = onSkip;
        this.contentProvider = contentProvider;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Q.o_2 composer = (Q.o_2) p0;
        // Only bits 0 and 1 of p1 are tested. Value 2, together with composer.x() returning true,
        // skips the whole body.
        if ((((Number) p1).intValue() & 3) == 2 && composer.x()) {
            composer.N();
        } else {
            WeakHashMap weakHashMap = V_2.v;
            V_2 insets = C.b_2.e(composer);
            V0.c_2 density = (V0.c_2) composer.k(t0_2.h);
            // The insets' f value and the current density go together into the scaffold modifier.
            c0.m_2 scaffoldModifier = androidx.compose.foundation.layout.b_2.d(new E_2(insets.f, density));
            t6.n_2 onSkip = this.onSkip;
            t6.a_2 contentProvider = this.contentProvider;
            t6.a_2 topBarProvider = this.topBarProvider;
            x_2 sheetState = this.sheetState;
            int currentIndex = this.currentIndex;
            t6.n_2 onPlayPause = this.onPlayPause;
            Y.d_2 content = Y.j_2.d(-1514243181, new PlayerSheetContent(topBarProvider, sheetState, currentIndex, onPlayPause, onSkip, contentProvider), composer);
            s0_2.a(onDismissRequest, scaffoldModifier, scaffoldState, 0.0f, null, 0L, 0L, 0.0f, 0L, null, null, null, content, composer, 0);
        }
        return r_2.a;
    }
}
