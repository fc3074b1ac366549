package app.player.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.calvidex.musicplay.ui.player.PlayerFragment;

import colorsupport.ColorSupport;
import coroutineapi.Continuation;
import coroutinecore.CoroutineScope;
import coroutineimpl.SuspendLambda;
import functions.Function2;
import intrinsics.Intrinsics;
import lang.Unit;
import results.Results;

/**
 * Loads the artwork at artworkUri and recolors the player from it, or reloads the default state
 * when content colors are off.
 */
public final class ArtworkColorCoroutineG extends SuspendLambda implements Function2 {

    public final PlayerFragment fragment;
    public final Uri artworkUri;

    public ArtworkColorCoroutineG(PlayerFragment fragment, Uri artworkUri, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
        this.artworkUri = artworkUri;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ArtworkColorCoroutineG(fragment, artworkUri, completion);
    }

    @Override
    public final Object invoke(Object obj,Object obj1) {
        return ((ArtworkColorCoroutineG) create((CoroutineScope) obj, (Continuation) obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Results.throwOnFailure(result);
                // Throws if the fragment's context was never set, before any load starts.
                Context context = fragment.context;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                // The artwork is loaded before the preference check, so it is fetched even when
                // the colors end up unused.
                Drawable resource = (Drawable) com.bumptech.glide.b_2.b(context).g(context).m(artworkUri).z().get();
                // The preference counts as on when never set; unsupported color or the preference
                // turned off both fall back to reloadState.
                if (!ColorSupport.isSupported() || !fragment.prefs.getBoolean("content_based_color", true)) {
                    PlayerFragment.reloadState(fragment);
                    return  Unit.INSTANCE;
                }
                // A missing drawable throws here, and only on the color path.
                Intrinsics.checkNotNull(resource);
                PlayerFragment.applyColorsFromArtwork(fragment, resource);
                return Unit.INSTANCE;
    }
}
