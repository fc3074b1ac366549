package lambda;

import com.calvidex.musicplay.data.objects.MainViewModelObject;
import com.calvidex.musicplay.data.objects.MediaViewModelObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import state.PlayerState;

/**
 * The play-queue sheet's suppliers. Kind 3 closes the sheet, kind 4 gives the queue and kind 5
 * the index of the current item.
 */
public final class ArgLambda implements Function0 {
    public final int kind;

    public ArgLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 3:
                PlayerState.sessionController.mediaId.setValue(false);
                return Unit.INSTANCE;
            case 4:
                return MediaViewModelObject.INSTANCE.getMediaItems().getValue();
            default:
                return MainViewModelObject.INSTANCE.getCurrentMediaItemIndex().getValue();
        }
    }
}
