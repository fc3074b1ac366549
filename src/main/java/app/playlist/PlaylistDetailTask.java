/*
 * Suspend lambda that fetches the detail of one playlist over HTTP and returns the response text.
 * It builds the query URL from the playlist id plus the MusicApi token and user id, and sends the
 * request with the shared MusicApi client. It closes the response both when reading succeeds and
 * when reading throws.
 */
package app.playlist;

import music.api.MusicApi;

import app.calls.HttpCall;
import app.http.HttpBody;
import app.http.HttpResult;

import android.net.Uri;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class PlaylistDetailTask extends SuspendLambda implements Function2<Object, Object, Object> {
   public final String playlistId;

   public PlaylistDetailTask(String playlistId, Continuation p2) {
      super(2, p2);
      this.playlistId = playlistId;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new PlaylistDetailTask(this.playlistId, completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((PlaylistDetailTask)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      ResultKt.throwOnFailure($result);
      String token = MusicApi.token;
      // The playlist id is appended to the ids parameter as it is, while token and userid go
      // through the builder, which encodes them.
      Uri.Builder builder = Uri.parse("http:/127.0.0.1:9600/playlist/detail?ids=".concat(this.playlistId)).buildUpon();
      String currentToken = MusicApi.token;
      // Token and user id are read at call time, and each is left out of the query when it is
      // null.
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
            String message = "getPlayListDetail failed: " + code;
            System.out.println(message);
            // A failed status returns the code as text, so a 404 yields "404" instead of a body.
            result = String.valueOf(code);
         } else {
            HttpBody body = response.body;
            // A successful response without a body yields null.
            result = body != null ? body.text() : null;
         }
      } catch (Throwable error) {
         try {
            throw error;
         } finally {
            // On an exception the response is closed with the error attached and the error is
            // rethrown, so the close below runs only on the normal path.
            CloseableKt.closeFinally(response, error);
         }
      }

      response.close();
      return result;
   }
}
