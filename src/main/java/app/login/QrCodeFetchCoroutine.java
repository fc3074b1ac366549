package app.login;

import app.calls.HttpCall;
import app.http.HttpBody;
import app.http.HttpResult;

import com.calvidex.musicplay.data.login.getLoginQr;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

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

/**
 * Makes two requests in order: it fetches a login key, then asks the server to create a QR code
 * for that key. Returns the second body, or a failed answer's status code as text (a failed or
 * empty key answer is returned without the second request).
 */
public final class QrCodeFetchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {


    public final QrFragment qrState;
    /**
     * Constructs a new QrCodeFetchCoroutine.
     */
    public QrCodeFetchCoroutine(QrFragment qrState, Continuation completion) {
        super(2, completion);
        this.qrState = qrState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new QrCodeFetchCoroutine(qrState, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((QrCodeFetchCoroutine) create((CoroutineScope) p1,
                (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        String token = MusicApi.token;
        //拿到 login key
        Request.Builder keyRequestBuilder = new Request.Builder();
        keyRequestBuilder.url("http:/127.0.0.1:9600/login/qr/key");
        Request keyRequest = keyRequestBuilder.build();
        OkHttpClient client = MusicApi.client;
        HttpResult keyResponse = new HttpCall(client, keyRequest).execute();
        int keyCode = keyResponse.code;
        String responseKey;
        try {
            if (!keyResponse.succeeded()) {
                System.out.println("getQrCode failed: " + keyCode);
                responseKey = String.valueOf(keyCode);
            } else {
                HttpBody body = keyResponse.body;
                responseKey = body == null ? null : body.text();
            }
        } catch (Throwable e) {
            // Close the response, keeping the original failure as the one thrown.
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(keyResponse, e);
            }
        }
        keyResponse.close();
        // A failed or empty key answer is handed back as it is, like a failed create answer.
        if (!keyResponse.succeeded() || responseKey == null || responseKey.isEmpty()) {
            return responseKey;
        }
        Gson gson = new Gson();
        // The first response is parsed as JSON into getLoginQr, and both the key and the QR text
        // are taken from its qrcode field.
        getLoginQr responseLoginStatus = gson.fromJson(responseKey, TypeToken.get(getLoginQr.class));
        String key = responseLoginStatus.getData().getQrcode();
        String qrText = responseLoginStatus.getData().getQrcode();
        // Stored on the fragment so QrCodeCheckCoroutine can poll with it; that check returns null
        // until this is set.
        qrState.qrText = qrText;
        // The key is appended as is, without URI encoding, and concat throws NullPointerException
        // if it is null.
        String url = "http:/127.0.0.1:9600/login/qr/create?key=".concat(key);
        Request.Builder createRequestBuilder = new Request.Builder();
        createRequestBuilder.url(url);
        Request createRequest = createRequestBuilder.build();
        // Reuses the same client as the key request.
        HttpResult createResponse = new HttpCall(client, createRequest).execute();
        int createCode = createResponse.code;
        String responseLoginQrStatus;
        try {
            if (!createResponse.succeeded()) {
                System.out.println("getQrCodeCheck failed: " + createCode);
                responseLoginQrStatus = String.valueOf(createCode);
            } else {
                HttpBody body = createResponse.body;
                responseLoginQrStatus = body == null ? null : body.text();
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(createResponse, e);
            }
        }
        // Closed only after the body has been read into a string.
        createResponse.close();
        return responseLoginQrStatus;
    }
}
