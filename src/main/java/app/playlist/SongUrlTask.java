package app.playlist;

import music.api.MusicApi;

import app.coroutines.SuspendBlock;
import app.coroutines.context.Resumable;
import app.functions.TwoArgFunction;
import app.lang.NoValue;
import app.results.ResultChecks;

import com.calvidex.musicplay.data.user.playListDetail.songlist.Song;

/**
 * Looks up the URL for a song through MusicApi.getSongUrl, keyed by the song's hash.
 */
public final class SongUrlTask extends SuspendBlock implements TwoArgFunction {
   public final Song song;

   public SongUrlTask(Song p1, Resumable p2) {
      super(2, p2);
      this.song = p1;
   }

   @Override
   public final Resumable create(Object value, Resumable completion) {
      return new SongUrlTask(this.song, completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((SongUrlTask)this.create(p1, (Resumable)p2)).invokeSuspend(NoValue.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      ResultChecks.throwIfFailure($result);
      String token = MusicApi.token;
      // Unlike HashSongUrlTask, this passes the hash to getSongUrl even when it is null.
      return MusicApi.getSongUrl(this.song.getHash());
   }
}
