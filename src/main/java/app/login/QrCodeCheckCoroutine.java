/*
 * Asks the local server for the status of the QR login whose key is held in the QrFragment, and
 * returns the answer as a string. invoke creates a new instance via create and runs invokeSuspend.
 * invokeSuspend builds a GET request from the key and the current time and executes it through
 * HttpCall. It returns the body text on success, the status code as text on failure, or null for a
 * successful answer with no body. qrText must be set on qrState before this runs.
 */
package app.login;

import app.calls.HttpCall;
import app.http.HttpBody;
import app.http.HttpResult;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import music.api.MusicApi;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class QrCodeCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final QrFragment qrState;

    public QrCodeCheckCoroutine(QrFragment qrState, Continuation completion) {
        super(2, completion);
        this.qrState = qrState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new QrCodeCheckCoroutine(qrState, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((QrCodeCheckCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        String key = qrState.qrText;
        // Without a key there is nothing to check, so no request is made and null is returned, the
        // same value a bodiless successful answer yields.
        if (key == null) {
            return null;
        }
        String token = MusicApi.token;
        // A fresh millisecond timestamp makes each polling URL distinct.
        String timestamp = String.valueOf(System.currentTimeMillis());
        String url = "http:/127.0.0.1:9600/login/qr/check?key=" + key + "&timestamp=" + timestamp;
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        Request request = requestBuilder.build();
        OkHttpClient client = MusicApi.client;
        HttpResult response = new HttpCall(client, request).execute();
        int code = response.code;
        String result;
        try {
            if (!response.succeeded()) {
                System.out.println("getQrCodeCheck failed: " + code);
                result = String.valueOf(code);
            } else {
                HttpBody body = response.body;
                result = body == null ? null : body.text();
            }
        } catch (Throwable e) {
            // Close the response, keeping the original failure as the one thrown.
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(response, e);
            }
        }
        response.close();
        return result;
    }
}
