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
public final class HashSongUrlTask extends SuspendBlock implements TwoArgFunction {
   public final Song song;

   public HashSongUrlTask(Song p1, Resumable p2) {
      super(2, p2);
      this.song = p1;
   }

   @Override
   public final Resumable create(Object value, Resumable completion) {
      // Each run gets a fresh copy bound to the same song and the new completion.
      return new HashSongUrlTask(this.song, completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((HashSongUrlTask)this.create(p1, (Resumable)p2)).invokeSuspend(NoValue.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      ResultChecks.throwIfFailure($result);
      String hash = this.song.getHash();
      // Returns null without calling the API when the song has no hash.
      return hash != null ? MusicApi.getSongUrl(hash) : null;
   }
}
