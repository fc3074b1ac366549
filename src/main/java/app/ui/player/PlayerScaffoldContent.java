/*
 * Renders the player's modal bottom sheet as a composable lambda that takes a Composer and change
 * flags. On each run that is not skipped, it reads the status-bar insets and the local density and
 * turns them into padding for the sheet's modifier. It then hands the sheet a remembered
 * PlayerSheetContent lambda built from the fields captured at construction. The dismiss callback
 * and the SheetState go straight to the sheet, and the other six fields go, in a fixed order, into
 * PlayerSheetContent.
 */
package app.ui.player;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsKt;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import material.ModalBottomSheets;

public final class PlayerScaffoldContent implements Function2 {
    public final Function0 onDismissRequest;
    public final SheetState scaffoldState;
    public final Function0 topBarProvider;
    public final LazyListState sheetState;
    public final int currentIndex;
    public final Function2 onPlayPause;
    public final Function2 onSkip;
    public final Function0 contentProvider;

    public PlayerScaffoldContent(Function0 onDismissRequest, SheetState scaffoldState, Function0 topBarProvider, LazyListState sheetState, int currentIndex, Function2 onPlayPause, Function2 onSkip, Function0 contentProvider) {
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
        Composer composer = (Composer) p0;
        // Only bits 0 and 1 of p1 are tested. Value 2, together with a skipping composer,
        // skips the whole body.
        if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            WindowInsets insets = WindowInsets_androidKt.getStatusBars(WindowInsets.Companion, composer, 6);
            Density density = composer.consume(CompositionLocalsKt.getLocalDensity());
            // The status-bar insets and the current density go together into the scaffold modifier.
            Modifier scaffoldModifier = PaddingKt.padding(Modifier.Companion, WindowInsetsKt.asPaddingValues(insets, density));
            // The fields are copied to locals and passed to PlayerSheetContent in its parameter
            // order. topBarProvider becomes its songsProvider, onPlayPause its onSongChanged,
            // onSkip its onSongSelected and contentProvider its onDismiss, so renaming either side
            // needs this mapping kept.
            Function2 onSkip = this.onSkip;
            Function0 contentProvider = this.contentProvider;
            Function0 topBarProvider = this.topBarProvider;
            LazyListState sheetState = this.sheetState;
            int currentIndex = this.currentIndex;
            Function2 onPlayPause = this.onPlayPause;
            // rememberComposableLambda keeps one lambda wrapper under the given key across
            // recompositions and swaps in the new PlayerSheetContent. The sheet therefore sees the
            // latest captured values without a new wrapper each time.
            Function3 content = ComposableLambdaKt.rememberComposableLambda(-1514243181, true, new PlayerSheetContent(topBarProvider, sheetState, currentIndex, onPlayPause, onSkip, contentProvider), composer, 54);
            ModalBottomSheets.ModalBottomSheet(onDismissRequest, scaffoldModifier, scaffoldState, 0.0f, null, 0L, 0L, 0.0f, 0L, null, null, null, content, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
