package state;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * State of the play-queue sheet: sessionController.mediaId is true while the sheet shows.
 */
public final class PlayerState {
    public static final PlayerState sessionController = new PlayerState();

    public final MutableState<Boolean> mediaId =
            SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
}
