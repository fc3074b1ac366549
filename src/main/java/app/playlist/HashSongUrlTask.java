/*
 * Suspend lambda that looks up the play URL for one song by its hash through MusicApi, and returns
 * null when the song has no hash.
 */
package app.playlist;

import music.api.MusicApi;

import com.calvidex.musicplay.data.user.playListDetail.songlist.Song;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class HashSongUrlTask extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Song song;

   public HashSongUrlTask(Song song, Continuation p2) {
      super(2, p2);
      this.song = song;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new HashSongUrlTask(this.song, completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // Each invoke builds a fresh copy bound to the given continuation and runs its body at once
      // with Unit.
      return ((HashSongUrlTask)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      // Rethrows if the coroutine was resumed with a failure.
      ResultKt.throwOnFailure($result);
      String hash = this.song.getHash();
      return hash != null ? MusicApi.getSongUrl(hash) : null;
   }
}
