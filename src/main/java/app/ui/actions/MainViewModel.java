/*
 * View model holding a media controller future, which may still be pending, and a bound flag.
 */
package app.ui.actions;

import androidx.lifecycle.ViewModel;
import androidx.media3.session.MediaController;

import com.google.common.util.concurrent.ListenableFuture;

public final class MainViewModel extends ViewModel {
    public ListenableFuture<MediaController> state;
    public boolean isBound;
}
