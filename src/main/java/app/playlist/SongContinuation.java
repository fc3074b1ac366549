/*
 * Holds the suspended state of PlaylistDetailFragment.fetchSongUrl, keeping the fragment, the
 * song, the last result and the label while that call waits.
 */
package app.playlist;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.calvidex.musicplay.data.user.playListDetail.songlist.Song;
import com.calvidex.musicplay.ui.playlistdetail.PlaylistDetailFragment;

public final class SongContinuation extends ContinuationImpl {
   public PlaylistDetailFragment savedFragment;
   public Song savedSong;
   public Object result;
   public int label;
   public final PlaylistDetailFragment fragment;

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // the sign bit tells the suspend function that it is being resumed
      this.label |= Integer.MIN_VALUE;
      // Resuming re-enters fetchSongUrl with this object, which carries the saved song and label.
      return this.fragment.fetchSongUrl(null, this);
   }

   public SongContinuation(PlaylistDetailFragment $outer, ContinuationImpl p1) {
      super(p1);
      this.fragment = $outer;
   }
}
