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

/**
 * Requests the local playlist detail endpoint for one playlist id and returns the response text.
 */
public final class PlaylistDetailTask extends SuspendBlock implements TwoArgFunction {
   public final String playlistId;

   public PlaylistDetailTask(String p1, Resumable p2) {
      super(2, p2);
      this.playlistId = p1;
   }

   @Override
   public final Resumable create(Object value, Resumable completion) {
      // Each run gets a fresh copy bound to the same id and the new completion.
      return new PlaylistDetailTask(this.playlistId, completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((PlaylistDetailTask)this.create(p1, (Resumable)p2)).invokeSuspend(NoValue.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      ResultChecks.throwIfFailure($result);
      String token = MusicApi.token;
      // The id is joined into the URL text as given, so it must already be URL-safe. The token and
      // userid are appended after ids=.
      Uri.Builder builder = Uri.parse("http:/127.0.0.1:9600/playlist/detail?ids=".concat(this.playlistId)).buildUpon();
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
            String message = "getPlayListDetail failed: " + code;
            System.out.println(message);
            // On a non-success status, the code is returned as text instead of a body, for example
            // "500".
            result = String.valueOf(code);
         } else {
            HttpBody body = response.body;
            // The result is null when a successful response has no body.
            result = body != null ? body.text() : null;
         }
      } catch (Throwable error) {
         // The response is closed with the error attached before the error is rethrown.
         try {
            throw error;
         } finally {
            CloseHelper.closeAfter(response, error);
         }
      }

      // This close runs only when no exception was thrown.
      response.close();
      return result;
   }
}
