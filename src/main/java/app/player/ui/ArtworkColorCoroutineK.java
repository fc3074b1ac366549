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
 * Fetches the artwork at artworkUri and recolors the player from it, or resets via reloadState.
 */
public final class ArtworkColorCoroutineK extends SuspendLambda implements Function2 {

    public final PlayerFragment fragment;
    public final Uri artworkUri;

    public ArtworkColorCoroutineK(PlayerFragment fragment, Uri artworkUri, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
        this.artworkUri = artworkUri;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ArtworkColorCoroutineK(fragment, artworkUri, completion);
    }

    @Override
    public final Object invoke(Object obj,Object obj1) {
        return ((ArtworkColorCoroutineK) create((CoroutineScope) obj, (Continuation) obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Results.throwOnFailure(result);
                // Throws when the fragment's context was never set, so no load starts without it.
                Context context = fragment.context;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                // Loaded before the preference is read, so the fetch is made even when its colors
                // go unused.
                Drawable resource = (Drawable) com.bumptech.glide.b_2.b(context).g(context).m(artworkUri).z().get();
                // An unset preference counts as on; unsupported color or the preference off both
                // take reloadState.
                if (!ColorSupport.isSupported() || !fragment.prefs.getBoolean("content_based_color", true)) {
                    PlayerFragment.reloadState(fragment);
                    return  Unit.INSTANCE;
                }
                // A missing drawable throws here, but only when colors are to be extracted.
                Intrinsics.checkNotNull(resource);
                PlayerFragment.applyColorsFromArtwork(fragment, resource);
                return Unit.INSTANCE;
    }
}
