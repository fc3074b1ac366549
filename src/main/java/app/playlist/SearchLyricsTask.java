package app.playlist;

import music.api.MusicApi;

import app.builders.RequestBuilder;
import app.calls.HttpCall;
import app.coroutines.SuspendBlock;
import app.coroutines.context.Resumable;
import app.functions.TwoArgFunction;
import app.http.HttpBody;
import app.http.HttpClient;
import app.http.HttpResult;
import app.io.CloseHelper;
import app.lang.NoValue;
import app.requests.HttpRequest;
import app.results.ResultChecks;

import android.net.Uri;

import com.calvidex.musicplay.data.songurl.getsongurl.GetSongUrlBase;

/**
 * Requests the local lyric search endpoint for the song's hash and returns the response text.
 */
public final class SearchLyricsTask extends SuspendBlock implements TwoArgFunction {
   public final GetSongUrlBase songUrl;

   public SearchLyricsTask(GetSongUrlBase p1, Resumable p2) {
      super(2, p2);
      this.songUrl = p1;
   }

   @Override
   public final Resumable create(Object value, Resumable completion) {
      // Each run gets a fresh copy bound to the same song and the new completion. The value
      // argument is ignored.
      return new SearchLyricsTask(this.songUrl, completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // Starts the fresh copy, with NoValue as the initial result.
      return ((SearchLyricsTask)this.create(p1, (Resumable)p2)).invokeSuspend(NoValue.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      // Rethrows if the block is resumed with a failure result.
      ResultChecks.throwIfFailure($result);
      String token = MusicApi.token;
      String hash = this.songUrl.getHash();
      Uri.Builder builder = Uri.parse("http:/127.0.0.1:9600/search/lyric").buildUpon();
      // Each query parameter is added only when its value is non-null, so a missing hash, token or
      // user id is left out rather than sent empty.
      if (hash != null) {
         builder.appendQueryParameter("hash", hash);
      }

      String currentToken = MusicApi.token;
      if (currentToken != null) {
         builder.appendQueryParameter("token", currentToken.toString());
      }

      String userId = MusicApi.userId;
      if (userId != null) {
         builder.appendQueryParameter("userid", userId.toString());
      }

      String url = builder.build().toString();
      RequestBuilder requestBuilder = new RequestBuilder(11);
      requestBuilder.url(url);
      HttpRequest request = requestBuilder.build();
      HttpClient client = MusicApi.client;
      HttpResult response = new HttpCall(client, request).execute();
      int code = response.code;

      String result;
      try {
         if (!response.succeeded()) {
            String message = "getSearchSongLyrics failed: " + code;
            System.out.println(message);
            // On a non-success status, the code itself is returned as text, for example "404".
            // Callers must tell this apart from a body.
            result = String.valueOf(code);
         } else {
            HttpBody body = response.body;
            // The result is null when a successful response has no body.
            result = body != null ? body.text() : null;
         }
      } catch (Throwable error) {
         // The response is closed with the error attached, and then the error is rethrown.
         try {
            throw error;
         } finally {
            CloseHelper.closeAfter(response, error);
         }
      }

      // This close covers the normal path only, because the catch block already closes the
      // response before rethrowing.
      response.close();
      return result;
   }
}
