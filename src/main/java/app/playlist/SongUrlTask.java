/*
 * Suspend lambda that returns MusicApi.getSongUrl for the song's hash.
 */
package app.playlist;

import music.api.MusicApi;

import com.calvidex.musicplay.data.user.playListDetail.songlist.Song;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SongUrlTask extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Song song;

   public SongUrlTask(Song song, Continuation p2) {
      super(2, p2);
      this.song = song;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new SongUrlTask(this.song, completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // Each invoke runs a new copy bound to the given continuation, starting its body with Unit.
      return ((SongUrlTask)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      ResultKt.throwOnFailure($result);
      String token = MusicApi.token;
      // Unlike HashSongUrlTask, this passes the hash straight through, so a song with a null hash
      // reaches getSongUrl with null.
      return MusicApi.getSongUrl(this.song.getHash());
   }
}
