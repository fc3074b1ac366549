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
 * Loads the artwork at artworkUri, then either takes colors from it or reloads the default state.
 */
public final class ArtworkColorCoroutineI extends SuspendLambda implements Function2 {

    public final PlayerFragment fragment;
    public final Uri artworkUri;

    public ArtworkColorCoroutineI(PlayerFragment fragment, Uri artworkUri, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
        this.artworkUri = artworkUri;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ArtworkColorCoroutineI(fragment, artworkUri, completion);
    }

    @Override
    public final Object invoke(Object obj,Object obj1) {
        return ((ArtworkColorCoroutineI) create((CoroutineScope) obj, (Continuation) obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Results.throwOnFailure(result);
                // Throws if the fragment's context was never set, before any loading.
                Context context = fragment.context;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                // Loaded ahead of the preference check, so the fetch happens even when reloadState
                // is taken.
                Drawable resource = (Drawable) com.bumptech.glide.b_2.b(context).g(context).m(artworkUri).z().get();
                // Missing preference counts as on; either unsupported color or the preference off
                // leads to reloadState instead.
                if (!ColorSupport.isSupported() || !fragment.prefs.getBoolean("content_based_color", true)) {
                    PlayerFragment.reloadState(fragment);
                    return Unit.INSTANCE;
                }
                // A missing drawable throws here, only on the path that extracts colors.
                Intrinsics.checkNotNull(resource);
                PlayerFragment.applyColorsFromArtwork(fragment, resource);
                return Unit.INSTANCE;
    }
}
