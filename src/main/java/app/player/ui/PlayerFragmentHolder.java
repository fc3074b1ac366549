/*
 * Holds a player fragment reference that is fixed at construction.
 */
package app.player.ui;

import com.calvidex.musicplay.ui.player.PlayerFragment;

public final class PlayerFragmentHolder {

   public final PlayerFragment fragment;

    public PlayerFragmentHolder(PlayerFragment fragment) {
        this.fragment = fragment;
    }

}
