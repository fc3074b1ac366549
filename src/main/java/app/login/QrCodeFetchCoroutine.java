package app.login;

import A6.F_2;

import B3.l_2;

import L7.A_2;

import U7.s_2;
import U7.v_2;
import U7.x_2;

import com.calvidex.musicplay.data.login.getLoginQr;

import f6.r_2;

import r5.m_2;

import t6.n_2;

import music.api.MusicApi;

/**
 * Makes two requests in order: it fetches a login key, then asks the server to create a QR code
 * for that key. Returns the second body, or its status code as text on failure.
 */
public final class QrCodeFetchCoroutine extends l6.i_2 implements n_2 {


    public final QrFragment qrState;
    /**
     * Constructs a new QrCodeFetchCoroutine.
     */
    public QrCodeFetchCoroutine(QrFragment qrState, j6.c_2 completion) {
        super(2, completion);
        this.qrState = qrState;
    }

    @Override
    public final j6.c_2 create(Object value, j6.c_2 completion) {
        return new QrCodeFetchCoroutine(qrState, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((QrCodeFetchCoroutine) create((A_2) p1,
                (j6.c_2) p2)).invokeSuspend(r_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        S1.b_2.P($result);
        String token = MusicApi.token;
        //拿到 login key
        l_2 keyRequestBuilder = new l_2(11);
        keyRequestBuilder.i0("http:/127.0.0.1:9600/login/qr/key");
        K0.n_2 keyRequest = keyRequestBuilder.h();
        s_2 client = MusicApi.client;
        v_2 keyResponse = new Y7.g(client, keyRequest).c();
        int keyCode = keyResponse.r;
        String responseKey;
        try {
            if (!keyResponse.e()) {
                System.out.println("getQrCode failed: " + keyCode);
                responseKey = String.valueOf(keyCode);
            } else {
                x_2 body = keyResponse.u;
                responseKey = body == null ? null : body.i();
            }
        } catch (Throwable e) {
            // Close the response, keeping the original failure as the one thrown.
            try {
                throw e;
            } finally {
                F_2.g(keyResponse, e);
            }
        }
        keyResponse.close();
        m_2 gson = new m_2();
        // The first response is parsed as JSON into getLoginQr, and both the key and the QR text
        // are taken from its qrcode field.
        getLoginQr responseLoginStatus = (getLoginQr) gson.b(responseKey, new y5.a_2<>(getLoginQr.class));
        String key = responseLoginStatus.getData().getQrcode();
        String qrText = responseLoginStatus.getData().getQrcode();
        // Stored on the fragment so QrCodeCheckCoroutine can poll with it; that check returns null
        // until this is set.
        qrState.qrText = qrText;
        // The key is appended as is, without URI encoding, and concat throws NullPointerException
        // if it is null.
        String url = "http:/127.0.0.1:9600/login/qr/create?key=".concat(key);
        l_2 createRequestBuilder = new l_2(11);
        createRequestBuilder.i0(url);
        K0.n_2 createRequest = createRequestBuilder.h();
        // Reuses the same client as the key request.
        v_2 createResponse = new Y7.g(client, createRequest).c();
        int createCode = createResponse.r;
        String responseLoginQrStatus;
        try {
            if (!createResponse.e()) {
                System.out.println("getQrCodeCheck failed: " + createCode);
                responseLoginQrStatus = String.valueOf(createCode);
            } else {
                x_2 body = createResponse.u;
                responseLoginQrStatus = body == null ? null : body.i();
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                F_2.g(createResponse, e);
            }
        }
        // Closed only after the body has been read into a string.
        createResponse.close();
        return responseLoginQrStatus;
    }
}
