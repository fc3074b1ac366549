/*
 * Background coroutine launched when playback is not running, right after the artwork view is
 * reloaded. It recomputes the player background from the current artwork. Glide's submit().get()
 * blocks until the image loads, which is why it runs on the IO dispatcher. The background falls
 * back to resetBackground if the load fails, dynamic colour is unavailable, or content_based_color
 * is off. Otherwise changeBackground derives the colours from the loaded drawable.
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

public final class ArtworkColorCoroutineOnPause extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PlayerFragment fragment;
    public final Uri artworkUri;

    public ArtworkColorCoroutineOnPause(PlayerFragment fragment, Uri artworkUri, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
        this.artworkUri = artworkUri;
    }

    /**
     * Each run gets its own copy carrying the same fragment and URI, and invoke starts that copy
     * once with Unit.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ArtworkColorCoroutineOnPause(fragment, artworkUri, completion);
    }

    @Override
    public final Object invoke(Object obj,Object obj1) {
        return ((ArtworkColorCoroutineOnPause) create((CoroutineScope) obj, (Continuation) obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
                // With no context set, this throws an uninitialised-property exception rather than
                // skipping the colour work.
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
                // A missing content_based_color preference counts as true, so artwork colours
                // apply by default wherever dynamic colour exists.
                if (!DynamicColors.isDynamicColorAvailable() || !fragment.prefs.getBoolean("content_based_color", true)) {
                    fragment.resetBackground();
                    return  Unit.INSTANCE;
                }
                Intrinsics.checkNotNull(resource);
                fragment.changeBackground(resource);
                return Unit.INSTANCE;
    }
}
