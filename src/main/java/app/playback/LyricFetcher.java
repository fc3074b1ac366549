/*
 * Fetches lyric text for one song from a fixed local HTTP endpoint on a coroutine. invokeSuspend
 * builds a query URL from the song id and access key, plus the token and user id held on MusicApi
 * when they are set. It runs the request through HttpCall on the shared OkHttpClient and returns
 * the body text. A failed response returns its status code as a string instead, so callers get
 * lyric text, a code such as "404", or null.
 */
package app.playback;

import android.net.Uri;

import app.calls.HttpCall;
import app.http.HttpBody;
import app.http.HttpResult;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import music.api.MusicApi;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class LyricFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String songId;
    public final String accessKey;

    public LyricFetcher(String songId, String accessKey, Continuation continuation) {
        super(2, continuation);
        this.songId = songId;
        this.accessKey = accessKey;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LyricFetcher(this.songId, this.accessKey, continuation);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        // Returns the fetched string from invokeSuspend rather than Unit.
        return ((LyricFetcher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        String token = MusicApi.token;
        Boolean decode = Boolean.TRUE;
        Uri.Builder builder = Uri.parse("http:/127.0.0.1:9600/lyric").buildUpon();
        builder.appendQueryParameter("id", this.songId);
        builder.appendQueryParameter("accesskey", this.accessKey);
        builder.appendQueryParameter("fmt", "krc");
        // Sends the literal text "true".
        builder.appendQueryParameter("decode", String.valueOf(decode));
        String currentToken = MusicApi.token;
        // token and userid are added only when set, so a request without them carries just id,
        // accesskey, fmt and decode.
        if (currentToken != null) {
            builder.appendQueryParameter("token", currentToken.toString());
        }
        String userId = MusicApi.userId;
        if (userId != null) {
            builder.appendQueryParameter("userid", userId.toString());
        }
        String url = builder.build().toString();
        Intrinsics.checkNotNullExpressionValue(url, "toString(...)");
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        Request request = requestBuilder.build();
        OkHttpClient client = MusicApi.client;
        client.getClass();
        HttpResult response = new HttpCall(client, request).execute();
        int code = response.code;
        String result;
        try {
            // For a failure with code 500 this prints the message and returns "500"; a success
            // with no body returns null.
            if (!response.succeeded()) {
                String message = "getSearchSongLyrics failed: " + code;
                System.out.println(message);
                result = String.valueOf(code);
            } else {
                HttpBody body = response.body;
                result = body != null ? body.text() : null;
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                // On an exception the response is closed here with the cause attached and the
                // exception is rethrown, so the close below runs only on the normal path.
                CloseableKt.closeFinally(response, e);
            }
        }
        response.close();
        return result;
    }
}
