/*
 * Suspend lambda that searches lyrics for the song identified by a song URL's hash and returns the
 * HTTP response text. It adds the hash, the token and the user id as query parameters, each only
 * when it is non-null. It then sends the request through the shared MusicApi client and closes the
 * response afterwards.
 */
package app.playlist;

import music.api.MusicApi;

import app.calls.HttpCall;
import app.http.HttpBody;
import app.http.HttpResult;

import android.net.Uri;

import com.calvidex.musicplay.data.songurl.getsongurl.GetSongUrlBase;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class SearchLyricsTask extends SuspendLambda implements Function2<Object, Object, Object> {
   public final GetSongUrlBase songUrl;

   public SearchLyricsTask(GetSongUrlBase songUrl, Continuation p2) {
      super(2, p2);
      this.songUrl = songUrl;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new SearchLyricsTask(this.songUrl, completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((SearchLyricsTask)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      ResultKt.throwOnFailure($result);
      String token = MusicApi.token;
      String hash = this.songUrl.getHash();
      Uri.Builder builder = Uri.parse("http:/127.0.0.1:9600/search/lyric").buildUpon();
      // Without a hash, the request goes out with no hash parameter instead of failing here.
      if (hash != null) {
         builder.appendQueryParameter("hash", hash);
      }

      // Token and user id are read when the task runs, so later changes to them affect only
      // requests built afterwards.
      String currentToken = MusicApi.token;
      if (currentToken != null) {
         builder.appendQueryParameter("token", currentToken.toString());
      }

      String userId = MusicApi.userId;
      if (userId != null) {
         builder.appendQueryParameter("userid", userId.toString());
      }

      String url = builder.build().toString();
      Request.Builder requestBuilder = new Request.Builder();
      requestBuilder.url(url);
      Request request = requestBuilder.build();
      OkHttpClient client = MusicApi.client;
      HttpResult response = new HttpCall(client, request).execute();
      int code = response.code;

      String result;
      try {
         if (!response.succeeded()) {
            String message = "getSearchSongLyrics failed: " + code;
            System.out.println(message);
            // A non-success status returns the code as a string, so a 500 gives "500", and a
            // message is printed to standard output.
            result = String.valueOf(code);
         } else {
            HttpBody body = response.body;
            // A successful response with no body yields null.
            result = body != null ? body.text() : null;
         }
      } catch (Throwable error) {
         try {
            throw error;
         } finally {
            // If reading throws, the response is closed with that error and the error propagates;
            // otherwise the close after the try runs.
            CloseableKt.closeFinally(response, error);
         }
      }

      response.close();
      return result;
   }
}
