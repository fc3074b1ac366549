/*
 * Player listener that keeps the player screen in step with the MediaController held by the
 * fragment. A metadata change refreshes the title, artist, artwork, format label and background
 * colours. A change in playing state refreshes the artwork, colours and format label too. It then
 * swaps the play/pause button and turns the wavy progress animation on or off. Colour work goes to
 * coroutines on the IO dispatcher, while text and image updates happen in the callback itself.
 * Each callback throws if the fragment's player, context or progress drawable is unset.
 */
package app.player.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.core.content.ContextCompat;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.session.MediaController;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.calvidex.musicplay.R;
import com.calvidex.musicplay.databinding.FragmentPlayerBinding;
import com.calvidex.musicplay.ui.player.PlayerFragment;

import app.audio.format.AudioFormats;
import app.audio.format.FileResolver;
import app.ui.player.WavyProgressDrawable;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import formatinfo.FormatInfo;
import kotlin.jvm.internal.Intrinsics;

public final class MediaMetadataChangeListener implements Player.Listener {

    public final PlayerFragment fragment;

    public MediaMetadataChangeListener(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        Intrinsics.checkNotNullParameter(mediaMetadata, "mediaMetadata");
        // The formats and artwork URI are read before the binding check, so an unset player throws
        // even when the view is gone.
        MediaController player = fragment.player;
        if (player == null) { Intrinsics.throwUninitializedPropertyAccessException("player"); throw null; }
        AudioFormats formats = FileResolver.resolveFormats(player);
        MediaController player2 = fragment.player;
        if (player2 == null) { Intrinsics.throwUninitializedPropertyAccessException("player"); throw null; }
        // The artwork URI comes from the controller's current metadata, not from the mediaMetadata
        // argument, so the colours and the image follow whatever the controller reports.
        Uri artworkUri = player2.getMediaMetadata().artworkUri;
        if (fragment._binding != null) {
            // The IO dispatcher keeps the coroutine's blocking Glide load off the calling thread.
            // The fragment's lifecycle scope ties the job to the fragment.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ArtworkColorCoroutineOnMetadata(fragment, artworkUri, null));
            // With audio-quality info turned off, the label is given null instead of a
            // description.
            fragment.updateFormatLabel(fragment.showAudioQualityInfo ? FormatInfo.describe(formats) : null);
            FragmentPlayerBinding binding = fragment._binding;
            Intrinsics.checkNotNull(binding);
            // Unlike the artwork, the title and artist are taken from the callback's argument.
            binding.titleText.setText(mediaMetadata.title);
            binding.artistText.setText(mediaMetadata.artist);
            RequestManager with = Glide.with(binding.root);
            RequestBuilder load = with.load(artworkUri);
            FragmentPlayerBinding binding2 = fragment._binding;
            Intrinsics.checkNotNull(binding2);
            load.into(binding2.artworkView);
        }
    }

    @Override
    public final void onIsPlayingChanged(boolean z) {
        PlayerFragment owner = fragment;
        if (owner._binding != null) {
            MediaController player = owner.player;
            if (player == null) { Intrinsics.throwUninitializedPropertyAccessException("player"); throw null; }
            Uri artworkUri = player.getMediaMetadata().artworkUri;
            // This colour coroutine is launched on every call. The paused branch below launches a
            // second one, from ArtworkColorCoroutineOnPause.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ArtworkColorCoroutineOnPlayingChange(owner, artworkUri, null));
            MediaController player2 = owner.player;
            if (player2 == null) { Intrinsics.throwUninitializedPropertyAccessException("player"); throw null; }
            AudioFormats formats = FileResolver.resolveFormats(player2);
            owner.updateFormatLabel(owner.showAudioQualityInfo ? FormatInfo.describe(formats) : null);
            MediaController player3 = owner.player;
            if (player3 == null) { Intrinsics.throwUninitializedPropertyAccessException("player"); throw null; }
            if (player3.isPlaying()) {
                WavyProgressDrawable wavyProgressDrawable = owner.progressDrawable;
                if (wavyProgressDrawable == null) { Intrinsics.throwUninitializedPropertyAccessException("progressDrawable"); throw null; }
                // The wave animation starts as soon as playback is confirmed, before the button
                // check, so it runs even when the icon is already correct.
                wavyProgressDrawable.setAnimating(true);
                FragmentPlayerBinding binding = owner._binding;
                Intrinsics.checkNotNull(binding);
                RequestManager with = Glide.with(binding.root);
                MediaController player4 = owner.player;
                if (player4 == null) { Intrinsics.throwUninitializedPropertyAccessException("player"); throw null; }
                with.load(player4.getMediaMetadata().artworkUri).into(owner._binding.artworkView);
                FragmentPlayerBinding binding2 = owner._binding;
                Intrinsics.checkNotNull(binding2);
                // Tag 1 marks the button as already showing the pause icon, so repeated playing
                // callbacks don't redo the swap. For example, two playing calls in a row set and
                // animate the icon on the first, then see tag 1 and return on the second.
                if (!Intrinsics.areEqual(binding2.playPauseButton.getTag(), 1)) {
                    FragmentPlayerBinding binding3 = owner._binding;
                    Intrinsics.checkNotNull(binding3);
                    Context context = owner.context;
                    if (context == null) { Intrinsics.throwUninitializedPropertyAccessException("context"); throw null; }
                    binding3.playPauseButton.setIcon(ContextCompat.getDrawable(context, R.drawable.player_pause));
                    FragmentPlayerBinding binding4 = owner._binding;
                    Intrinsics.checkNotNull(binding4);
                    Context context2 = owner.context;
                    if (context2 == null) { Intrinsics.throwUninitializedPropertyAccessException("context"); throw null; }
                    binding4.playPauseButton.setBackground(ContextCompat.getDrawable(context2, R.drawable.play_button_bg_playing));
                    FragmentPlayerBinding binding5 = owner._binding;
                    Intrinsics.checkNotNull(binding5);
                    Drawable icon = binding5.playPauseButton.getIcon();
                    Intrinsics.checkNotNullExpressionValue(icon, "getIcon(...)");
                    FileResolver.animate(icon);
                    FragmentPlayerBinding binding6 = owner._binding;
                    Intrinsics.checkNotNull(binding6);
                    Drawable background = binding6.playPauseButton.getBackground();
                    Intrinsics.checkNotNullExpressionValue(background, "getBackground(...)");
                    FileResolver.animate(background);
                    FragmentPlayerBinding binding7 = owner._binding;
                    Intrinsics.checkNotNull(binding7);
                    // The tag is set last, so it records the new state only after the icon and
                    // background have been replaced.
                    binding7.playPauseButton.setTag(1);
                    return;
                }
                // The button is already in the pause state, so nothing more is needed and the
                // animation stays on.
                return;
            }
            // Not playing: the artwork is reloaded and the colours are recomputed through the
            // pause coroutine.
            MediaController player5 = owner.player;
            if (player5 == null) { Intrinsics.throwUninitializedPropertyAccessException("player"); throw null; }
            Uri artworkUri2 = player5.getMediaMetadata().artworkUri;
            FragmentPlayerBinding binding8 = owner._binding;
            Intrinsics.checkNotNull(binding8);
            RequestManager with2 = Glide.with(binding8.root);
            MediaController player6 = owner.player;
            if (player6 == null) { Intrinsics.throwUninitializedPropertyAccessException("player"); throw null; }
            with2.load(player6.getMediaMetadata().artworkUri).into(owner._binding.artworkView);
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ArtworkColorCoroutineOnPause(owner, artworkUri2, null));
            MediaController player7 = owner.player;
            if (player7 == null) { Intrinsics.throwUninitializedPropertyAccessException("player"); throw null; }
            // While the playback state is 2, the button keeps whatever icon it has. Every other
            // state shows the play icon.
            if (player7.getPlaybackState() != 2) {
                FragmentPlayerBinding binding9 = owner._binding;
                Intrinsics.checkNotNull(binding9);
                // Tag 2 marks the play icon as shown, the counterpart of tag 1, so the swap and
                // its animations run only when the state actually changes.
                if (!Intrinsics.areEqual(binding9.playPauseButton.getTag(), 2)) {
                    FragmentPlayerBinding binding10 = owner._binding;
                    Intrinsics.checkNotNull(binding10);
                    Context context3 = owner.context;
                    if (context3 == null) { Intrinsics.throwUninitializedPropertyAccessException("context"); throw null; }
                    binding10.playPauseButton.setIcon(ContextCompat.getDrawable(context3, R.drawable.player_play));
                    FragmentPlayerBinding binding11 = owner._binding;
                    Intrinsics.checkNotNull(binding11);
                    Context context4 = owner.context;
                    if (context4 == null) { Intrinsics.throwUninitializedPropertyAccessException("context"); throw null; }
                    binding11.playPauseButton.setBackground(ContextCompat.getDrawable(context4, R.drawable.play_button_bg_paused));
                    FragmentPlayerBinding binding12 = owner._binding;
                    Intrinsics.checkNotNull(binding12);
                    Drawable icon2 = binding12.playPauseButton.getIcon();
                    Intrinsics.checkNotNullExpressionValue(icon2, "getIcon(...)");
                    FileResolver.animate(icon2);
                    FragmentPlayerBinding binding13 = owner._binding;
                    Intrinsics.checkNotNull(binding13);
                    Drawable background2 = binding13.playPauseButton.getBackground();
                    Intrinsics.checkNotNullExpressionValue(background2, "getBackground(...)");
                    FileResolver.animate(background2);
                    FragmentPlayerBinding binding14 = owner._binding;
                    Intrinsics.checkNotNull(binding14);
                    binding14.playPauseButton.setTag(2);
                }
            }
            // The wave stops in every not-playing case, including state 2, even when the button
            // itself was left alone.
            WavyProgressDrawable wavyProgressDrawable2 = owner.progressDrawable;
            if (wavyProgressDrawable2 == null) { Intrinsics.throwUninitializedPropertyAccessException("progressDrawable"); throw null; }
            wavyProgressDrawable2.setAnimating(false);
        }
    }
}
