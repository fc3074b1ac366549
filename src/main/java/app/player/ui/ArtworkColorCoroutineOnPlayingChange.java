/*
 * Background coroutine launched on the IO dispatcher every time the playing state changes, before
 * the listener splits into its playing and paused branches. It loads the current artwork with
 * Glide's blocking submit().get() and then decides the background. A failed load resets to the
 * default background. So does dynamic colour being unavailable or the content_based_color
 * preference being false. Only a successful load with both checks passing calls changeBackground
 * with the drawable.
 */
package app.player.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.calvidex.musicplay.ui.player.PlayerFragment;

import com.google.android.material.color.DynamicColors;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.ResultKt;

public final class ArtworkColorCoroutineOnPlayingChange extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PlayerFragment fragment;
    public final Uri artworkUri;

    public ArtworkColorCoroutineOnPlayingChange(PlayerFragment fragment, Uri artworkUri, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
        this.artworkUri = artworkUri;
    }

    /**
     * create builds a fresh instance holding the same fragment and URI for the new completion,
     * which invoke then runs once.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ArtworkColorCoroutineOnPlayingChange(fragment, artworkUri, completion);
    }

    @Override
    public final Object invoke(Object obj,Object obj1) {
        return ((ArtworkColorCoroutineOnPlayingChange) create((CoroutineScope) obj, (Continuation) obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
                // A missing context is reported as an uninitialised property and thrown, so no
                // background change is attempted.
                Context context = fragment.context;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                Drawable resource;
                try {
                    resource = Glide.with(context).load(artworkUri).submit().get();
                } catch (Exception e) {
                    // No artwork, or one that fails to load: the player keeps its own colours.
                    fragment.resetBackground();
                    return Unit.INSTANCE;
                }
                // The getBoolean default of true means colour-from-artwork stays on until the user
                // turns the preference off.
                if (!DynamicColors.isDynamicColorAvailable() || !fragment.prefs.getBoolean("content_based_color", true)) {
                    fragment.resetBackground();
                    return Unit.INSTANCE;
                }
                Intrinsics.checkNotNull(resource);
                fragment.changeBackground(resource);
                return Unit.INSTANCE;
    }
}
