package app.player.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.O_2;

import com.calvidex.musicplay.ui.player.PlayerFragment;
import com.google.android.material.button.MaterialButton;

import app.audio.format.AudioFormats;
import app.audio.format.FileResolver;
import app.ui.player.WavyProgressDrawable;

import coroutinecore.Builders;
import databinding.PlayerBinding;
import formatinfo.FormatInfo;
import intrinsics.Intrinsics;
import playback.PlayerListener;
import playback.SongMetadata;
import session.PlayerController;

/**
 * Keeps the player screen in step with the controller: metadata changes refresh artwork, colors
 * and format label; playing changes also swap the play/pause icons and start or stop the progress
 * wave.
 */
public final class MediaMetadataChangeListener implements PlayerListener {

    public final PlayerFragment fragment;

    public MediaMetadataChangeListener(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onMetadataChanged(SongMetadata mediaMetadata) {
        Intrinsics.checkNotNullParameter(mediaMetadata, "mediaMetadata");
        PlayerController player = fragment.player;
        // player must be assigned before the first callback arrives, or this throws.
        if (player == null) { Intrinsics.throwUninitializedPropertyAccessException("player"); throw null; }
        // Formats are resolved even when the view is gone, and the result is then dropped.
        AudioFormats formats = FileResolver.resolveFormats(player);
        PlayerController player2 = fragment.player;
        if (player2 == null) { Intrinsics.throwUninitializedPropertyAccessException("player"); throw null; }
        Uri artworkUri = player2.getMediaMetadata().artworkUri;
        // With no binding the view does not exist, so the callback changes nothing on screen.
        if (fragment.binding != null) {
            // Color extraction is launched as its own coroutine; the label and artwork below are
            // set without waiting for it.
            Builders.launch(O_2.e(fragment), null, new MetadataArtworkColorCoroutine(fragment, artworkUri, null), 3);
            // With quality info turned off, the label is given null instead of a description.
            fragment.updateFormatLabel(fragment.showAudioQualityInfo ? FormatInfo.describe(formats) : null);
            PlayerBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            com.bumptech.glide.n_2 with = com.bumptech.glide.b_2.e((ConstraintLayout) binding.root);
            com.bumptech.glide.l_2 load = with.m(artworkUri);
            PlayerBinding binding2 = fragment.binding;
            Intrinsics.checkNotNull(binding2);
            load.x((ImageView) binding2.artworkView);
        }
    }

    @Override
    public final void onPlayingChanged(boolean z) {
        PlayerFragment owner = fragment;
        // Artwork, colors and format label refresh on every playing change too, not only on
        // metadata changes.
        if (owner.binding != null) {
            PlayerController player = owner.player;
            if (player == null) { Intrinsics.throwUninitializedPropertyAccessException("player"); throw null; }
            Uri artworkUri = player.getMediaMetadata().artworkUri;
            Builders.launch(O_2.e(owner), null, new PlayingArtworkColorCoroutine(owner, artworkUri, null), 3);
            PlayerController player2 = owner.player;
            if (player2 == null) { Intrinsics.throwUninitializedPropertyAccessException("player"); throw null; }
            AudioFormats formats = FileResolver.resolveFormats(player2);
            owner.updateFormatLabel(owner.showAudioQualityInfo ? FormatInfo.describe(formats) : null);
            PlayerController player3 = owner.player;
            if (player3 == null) { Intrinsics.throwUninitializedPropertyAccessException("player"); throw null; }
            // This branch returns early, so the paused handling below runs only when not playing.
            if (player3.isPlaying()) {
                WavyProgressDrawable wavyProgressDrawable = owner.progressDrawable;
                if (wavyProgressDrawable == null) { Intrinsics.throwUninitializedPropertyAccessException("progressDrawable"); throw null; }
                wavyProgressDrawable.setAnimating(true);
                PlayerBinding binding = owner.binding;
                Intrinsics.checkNotNull(binding);
                com.bumptech.glide.n_2 with = com.bumptech.glide.b_2.e((ConstraintLayout) binding.root);
                PlayerController player4 = owner.player;
                if (player4 == null) { Intrinsics.throwUninitializedPropertyAccessException("player"); throw null; }
                with.m(player4.getMediaMetadata().artworkUri).x((ImageView) owner.binding.artworkView);
                PlayerBinding binding2 = owner.binding;
                Intrinsics.checkNotNull(binding2);
                // Tag 1 marks the playing icons as already shown; repeated playing callbacks then
                // skip the icon swap and do not replay its animation.
                if (!Intrinsics.areEqual(((MaterialButton) binding2.playPauseButton).getTag(), 1)) {
                    PlayerBinding binding3 = owner.binding;
                    Intrinsics.checkNotNull(binding3);
                    Context context = owner.context;
                    if (context == null) { Intrinsics.throwUninitializedPropertyAccessException("context"); throw null; }
                    ((MaterialButton) binding3.playPauseButton).setIcon(com.bumptech.glide.d_2.t(context, 2131231425));
                    PlayerBinding binding4 = owner.binding;
                    Intrinsics.checkNotNull(binding4);
                    Context context2 = owner.context;
                    if (context2 == null) { Intrinsics.throwUninitializedPropertyAccessException("context"); throw null; }
                    ((MaterialButton) binding4.playPauseButton).setBackground(com.bumptech.glide.d_2.t(context2, 2131230864));
                    PlayerBinding binding5 = owner.binding;
                    Intrinsics.checkNotNull(binding5);
                    Drawable icon = ((MaterialButton) binding5.playPauseButton).getIcon();
                    Intrinsics.checkNotNullExpressionValue(icon, "getIcon(...)");
                    // The icon and background are set first and animated afterwards; animating
                    // earlier would act on the drawables being replaced.
                    FileResolver.animate(icon);
                    PlayerBinding binding6 = owner.binding;
                    Intrinsics.checkNotNull(binding6);
                    Drawable background = ((MaterialButton) binding6.playPauseButton).getBackground();
                    Intrinsics.checkNotNullExpressionValue(background, "getBackground(...)");
                    FileResolver.animate(background);
                    PlayerBinding binding7 = owner.binding;
                    Intrinsics.checkNotNull(binding7);
                    ((MaterialButton) binding7.playPauseButton).setTag(1);
                    return;
                }
                return;
            }
            PlayerController player5 = owner.player;
            if (player5 == null) { Intrinsics.throwUninitializedPropertyAccessException("player"); throw null; }
            // The coroutine gets the same artwork URI that the view loads just below.
            Uri artworkUri2 = player5.getMediaMetadata().artworkUri;
            PlayerBinding binding8 = owner.binding;
            Intrinsics.checkNotNull(binding8);
            com.bumptech.glide.n_2 with2 = com.bumptech.glide.b_2.e((ConstraintLayout) binding8.root);
            PlayerController player6 = owner.player;
            if (player6 == null) { Intrinsics.throwUninitializedPropertyAccessException("player"); throw null; }
            with2.m(player6.getMediaMetadata().artworkUri).x((ImageView) owner.binding.artworkView);
            Builders.launch(O_2.e(owner), null, new PausedArtworkColorCoroutine(owner, artworkUri2, null), 3);
            PlayerController player7 = owner.player;
            if (player7 == null) { Intrinsics.throwUninitializedPropertyAccessException("player"); throw null; }
            // In playback state 2 the icons are left as they are, while the wave below still
            // stops.
            if (player7.getPlaybackState() != 2) {
                PlayerBinding binding9 = owner.binding;
                Intrinsics.checkNotNull(binding9);
                // Tag 2 marks the paused icons; like tag 1, it keeps repeated callbacks from
                // replaying the animation.
                if (!Intrinsics.areEqual(((MaterialButton) binding9.playPauseButton).getTag(), 2)) {
                    PlayerBinding binding10 = owner.binding;
                    Intrinsics.checkNotNull(binding10);
                    Context context3 = owner.context;
                    if (context3 == null) { Intrinsics.throwUninitializedPropertyAccessException("context"); throw null; }
                    ((MaterialButton) binding10.playPauseButton).setIcon(com.bumptech.glide.d_2.t(context3, 2131231424));
                    PlayerBinding binding11 = owner.binding;
                    Intrinsics.checkNotNull(binding11);
                    Context context4 = owner.context;
                    if (context4 == null) { Intrinsics.throwUninitializedPropertyAccessException("context"); throw null; }
                    ((MaterialButton) binding11.playPauseButton).setBackground(com.bumptech.glide.d_2.t(context4, 2131230863));
                    PlayerBinding binding12 = owner.binding;
                    Intrinsics.checkNotNull(binding12);
                    Drawable icon2 = ((MaterialButton) binding12.playPauseButton).getIcon();
                    Intrinsics.checkNotNullExpressionValue(icon2, "getIcon(...)");
                    FileResolver.animate(icon2);
                    PlayerBinding binding13 = owner.binding;
                    Intrinsics.checkNotNull(binding13);
                    Drawable background2 = ((MaterialButton) binding13.playPauseButton).getBackground();
                    Intrinsics.checkNotNullExpressionValue(background2, "getBackground(...)");
                    FileResolver.animate(background2);
                    PlayerBinding binding14 = owner.binding;
                    Intrinsics.checkNotNull(binding14);
                    ((MaterialButton) binding14.playPauseButton).setTag(2);
                }
            }
            // The wave stops on every non-playing change, including when the icons were left
            // unchanged.
            WavyProgressDrawable wavyProgressDrawable2 = owner.progressDrawable;
            if (wavyProgressDrawable2 == null) { Intrinsics.throwUninitializedPropertyAccessException("progressDrawable"); throw null; }
            wavyProgressDrawable2.setAnimating(false);
        }
    }
}
