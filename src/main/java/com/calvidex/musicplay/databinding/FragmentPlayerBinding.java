/*
 * Holds the player screen's views, each looked up once by id when the binding is made, so callers
 * read public fields instead of searching the tree. inflate builds the layout unattached, adds it
 * to parent only when asked, and passes the root to bind. bind casts the root to ConstraintLayout,
 * and the constructor fills every field with findViewById; an id missing from the layout leaves
 * its field null.
 */
package com.calvidex.musicplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calvidex.musicplay.R;
import com.calvidex.musicplay.ui.components.MarqueeTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;

/**
 * Binding of layout/fragment_player, the player screen. PlayerFragment and the listeners in
 * app.player.ui read its views.
 */
public final class FragmentPlayerBinding {
    /**
     * The inflated layout's root; every other field is found under it.
     */
    public final ConstraintLayout root;
    public final MaterialButton backButton;
    public final MaterialButton lyricsButton;
    public final ImageView artworkView;
    public final MaterialCardView infoCard;
    public final MarqueeTextView titleText;
    public final MarqueeTextView artistText;
    /** The audio-format badge and parameters; PlayerFragment shows and hides it. */
    public final TextView formatLabel;
    /** The wavy progress bar, or the Material slider when default_progress_bar is on. */
    public final SeekBar seekBar;
    public final Slider slider;
    public final TextView positionText;
    public final TextView durationText;
    public final MaterialButton shuffleButton;
    public final MaterialButton previousButton;
    public final MaterialButton playPauseButton;
    public final MaterialButton nextButton;
    public final MaterialButton repeatButton;
    public final MaterialButton favoriteButton;
    public final MaterialButton queueButton;
    public final MaterialButton moreButton;

    /**
     * Reached only through bind. findViewById returns the first view with the id below root, or
     * null. A view of another class under that id throws ClassCastException here.
     */
    private FragmentPlayerBinding(ConstraintLayout root) {
        this.root = root;
        this.backButton = root.findViewById(R.id.back_button);
        this.lyricsButton = root.findViewById(R.id.lyrics_button);
        this.artworkView = root.findViewById(R.id.artwork_view);
        this.infoCard = root.findViewById(R.id.info_card);
        this.titleText = root.findViewById(R.id.title_text);
        this.artistText = root.findViewById(R.id.artist_text);
        this.formatLabel = root.findViewById(R.id.format_label);
        this.seekBar = root.findViewById(R.id.seek_bar);
        this.slider = root.findViewById(R.id.slider);
        this.positionText = root.findViewById(R.id.position_text);
        this.durationText = root.findViewById(R.id.duration_text);
        this.shuffleButton = root.findViewById(R.id.shuffle_button);
        this.previousButton = root.findViewById(R.id.previous_button);
        this.playPauseButton = root.findViewById(R.id.play_pause_button);
        this.nextButton = root.findViewById(R.id.next_button);
        this.repeatButton = root.findViewById(R.id.repeat_button);
        this.favoriteButton = root.findViewById(R.id.favorite_button);
        this.queueButton = root.findViewById(R.id.queue_button);
        this.moreButton = root.findViewById(R.id.more_button);
    }

    public static FragmentPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false makes the call return the layout's own root rather
        // than parent; parent, when given, still supplies the root's layout params.
        View root = inflater.inflate(R.layout.fragment_player, parent, false);
        // With attachToParent true, parent must be non-null; the root is then added as its last
        // child.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also usable on a view inflated elsewhere from fragment_player; a root that is not a
     * ConstraintLayout makes the cast throw ClassCastException.
     */
    public static FragmentPlayerBinding bind(View root) {
        return new FragmentPlayerBinding((ConstraintLayout) root);
    }
}
