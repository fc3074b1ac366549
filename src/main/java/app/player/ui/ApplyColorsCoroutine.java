/*
 * Coroutine body that paints the player screen's text, info card and button icons with a palette
 * fixed at construction. The six colour values are captured when the object is built. create
 * copies them into a fresh instance for each run, and invoke runs that instance's invokeSuspend
 * once with Unit. The body never suspends, so it finishes in one pass. It does nothing if the
 * fragment's view binding is gone.
 */
package app.player.ui;

import android.content.res.ColorStateList;

import com.calvidex.musicplay.ui.player.PlayerFragment;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;

public final class ApplyColorsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PlayerFragment fragment;
    public final int primaryColor;
    public final int secondaryColor;
    public final int cardColor;
    public final ColorStateList accentTint;
    public final ColorStateList iconTint;
    public final int tertiaryColor;


    public ApplyColorsCoroutine(PlayerFragment fragment, int primaryColor, int secondaryColor, int cardColor, ColorStateList accentTint, ColorStateList iconTint, int tertiaryColor, Continuation completion) {
        // Arity 2 matches the scope and continuation pair that invoke receives.
        super(2, completion);
        this.fragment = fragment;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.cardColor = cardColor;
        this.accentTint = accentTint;
        this.iconTint = iconTint;
        this.tertiaryColor = tertiaryColor;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ApplyColorsCoroutine(fragment, primaryColor, secondaryColor, cardColor, accentTint, iconTint, tertiaryColor, completion);
    }

    @Override
    public final Object invoke(Object obj,Object obj1) {
        return ((ApplyColorsCoroutine) create((CoroutineScope) obj, (Continuation) obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the coroutine was resumed with a failure, this rethrows it before any colour is
        // applied.
        ResultKt.throwOnFailure(result);
            // The binding is null once the fragment's view is destroyed, and the whole update is
            // then skipped rather than done in part.
            if (fragment._binding != null) {
                fragment._binding.titleText.setTextColor(primaryColor);
                fragment._binding.artistText.setTextColor(secondaryColor);
                // The secondary colour tints both the label's text and its compound drawable, so
                // the label's icon matches the artist text.
                fragment._binding.formatLabel.setCompoundDrawableTintList(ColorStateList.valueOf(secondaryColor));
                fragment._binding.formatLabel.setTextColor(secondaryColor);
                fragment._binding.infoCard.setCardBackgroundColor(cardColor);
                fragment._binding.backButton.setIconTint(ColorStateList.valueOf(primaryColor));
                fragment._binding.lyricsButton.setIconTint(ColorStateList.valueOf(primaryColor));
                // Shuffle and repeat take the supplied tint list as is. The other buttons get a
                // single-colour list built from primaryColor, or the favourite-specific list.
                fragment._binding.shuffleButton.setIconTint(accentTint);
                fragment._binding.repeatButton.setIconTint(accentTint);
                fragment._binding.previousButton.setIconTint(ColorStateList.valueOf(primaryColor));
                fragment._binding.favoriteButton.setIconTint(iconTint);
                fragment._binding.nextButton.setIconTint(ColorStateList.valueOf(primaryColor));
                fragment._binding.queueButton.setIconTint(ColorStateList.valueOf(primaryColor));
                fragment._binding.moreButton.setIconTint(ColorStateList.valueOf(primaryColor));
                fragment._binding.positionText.setTextColor(tertiaryColor);
                fragment._binding.durationText.setTextColor(tertiaryColor);
            }
            return Unit.INSTANCE;
    }
}
