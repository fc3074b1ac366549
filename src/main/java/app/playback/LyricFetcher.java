package app.playback;

import A6.F_2;

import L7.A_2;

import U7.s_2;
import U7.v_2;
import U7.x_2;

import android.net.Uri;

import api.ApiConfig;

import f6.r_2;

import t6.n_2;

import u6.l_2;

public final class LyricFetcher extends l6.i_2 implements n_2 {
    public final String songId;
    public final String accessKey;

    public LyricFetcher(String str, String str2, j6.c_2 continuation) {
        super(2, continuation);
        this.songId = str;
        this.accessKey = str2;
    }

    @Override
    public final j6.c_2 create(Object obj, j6.c_2 continuation) {
        return new LyricFetcher(this.songId, this.accessKey, continuation);
    }

    @Override // t6.n_2
    public final Object invoke(Object obj, Object obj2) {
        return ((LyricFetcher) create((A_2) obj, (j6.c_2) obj2)).invokeSuspend(r_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        S1.b_2.P(obj);
        String token = ApiConfig.token;
        Boolean decode = Boolean.TRUE;
        Uri.Builder builder = Uri.parse("http:/127.0.0.1:9600/lyric").buildUpon();
        builder.appendQueryParameter("id", this.songId);
        builder.appendQueryParameter("accesskey", this.accessKey);
        builder.appendQueryParameter("fmt", "krc");
        // The decode flag is sent as the literal text "true".
        builder.appendQueryParameter("decode", String.valueOf(decode));
        // Token and user id are added only when set. A null value omits the parameter entirely
        // instead of sending an empty one.
        String currentToken = ApiConfig.token;
        if (currentToken != null) {
            builder.appendQueryParameter("token", currentToken.toString());
        }
        String userId = ApiConfig.userId;
        if (userId != null) {
            builder.appendQueryParameter("userid", userId.toString());
        }
        String url = builder.build().toString();
        l_2.d(url, "toString(...)");
        B3.l_2 requestBuilder = new B3.l_2(11);
        requestBuilder.i0(url);
        K0.n_2 request = requestBuilder.h();
        s_2 client = ApiConfig.httpClient;
        client.getClass();
        v_2 response = new Y7.g(client, request).c();
        int code = response.r;
        String result;
        try {
            // A non-success status returns the status code as text, for example "404", in place of
            // the lyric body. Callers see a String either way.
            if (!response.e()) {
                String message = "getSearchSongLyrics failed: " + code;
                System.out.println(message);
                result = String.valueOf(code);
            } else {
                x_2 body = response.u;
                // A response without a body yields null.
                result = body != null ? body.i() : null;
            }
        } catch (Throwable e) {
            // The exception is rethrown after the response and the exception are passed on. The
            // close below runs only when nothing was thrown.
            try {
                throw e;
            } finally {
                F_2.g(response, e);
            }
        }
        response.close();
        return result;
    }
}
