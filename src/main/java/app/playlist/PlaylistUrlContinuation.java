/*
 * Holds the suspended state of PlaylistDetailFragment.prepareSong. The saved fragment, several
 * strings, the song URL object, the last result and the label persist while that call waits.
 */
package app.playlist;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.calvidex.musicplay.data.songurl.getsongurl.GetSongUrlBase;
import com.calvidex.musicplay.ui.playlistdetail.PlaylistDetailFragment;

public final class PlaylistUrlContinuation extends ContinuationImpl {
   public PlaylistDetailFragment savedFragment;
   public String firstText;
   public String secondText;
   public String thirdText;
   public GetSongUrlBase savedSongUrl;
   public String fourthText;
   public String fifthText;
   public Object result;
   public int label;
   /**
    * The fragment whose prepareSong is resumed, fixed at construction.
    */
   public final PlaylistDetailFragment fragment;

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // the sign bit tells the suspend function that it is being resumed
      this.label |= Integer.MIN_VALUE;
      // Resuming re-enters prepareSong with this object, which carries the saved label and fields.
      return this.fragment.prepareSong(null, null, null, null, this);
   }

   public PlaylistUrlContinuation(PlaylistDetailFragment $outer, ContinuationImpl p1) {
      super(p1);
      this.fragment = $outer;
   }
}
