/*
 * Coroutine body that loads the current artwork and uses it to decide the player background.
 * Glide's submit().get() blocks until the image is ready, so this body belongs on a background
 * dispatcher. Any exception from the load ends in resetBackground. Dynamic colour being
 * unavailable, or the content_based_color preference being false, does the same. Otherwise the
 * drawable goes to changeBackground.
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

public final class ArtworkColorCoroutineOnViewCreated extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PlayerFragment fragment;
    public final Uri artworkUri;

    public ArtworkColorCoroutineOnViewCreated(PlayerFragment fragment, Uri artworkUri, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
        this.artworkUri = artworkUri;
    }

    /**
     * Each run gets a fresh copy with the same fragment and URI bound to the new completion, and
     * invoke runs it once with Unit.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ArtworkColorCoroutineOnViewCreated(fragment, artworkUri, completion);
    }

    @Override
    public final Object invoke(Object obj,Object obj1) {
        return ((ArtworkColorCoroutineOnViewCreated) create((CoroutineScope) obj, (Continuation) obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
                // An unset context throws as an uninitialised property instead of quietly keeping
                // the current colours.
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
                // The preference is read with a default of true, so artwork colours are on until
                // the user disables them.
                if (!DynamicColors.isDynamicColorAvailable() || !fragment.prefs.getBoolean("content_based_color", true)) {
                    fragment.resetBackground();
                    return Unit.INSTANCE;
                }
                Intrinsics.checkNotNull(resource);
                fragment.changeBackground(resource);
                return Unit.INSTANCE;
    }
}
