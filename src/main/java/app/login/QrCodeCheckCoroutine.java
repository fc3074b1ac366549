package app.login;

import A6.F_2;

import L7.A_2;

import U7.s_2;
import U7.v_2;
import U7.x_2;

import f6.r_2;

import t6.n_2;

import music.api.MusicApi;

/**
 * Polls the login status for the key that QrCodeFetchCoroutine saved. Returns the body, the status
 * code as text on failure, or null while no key exists yet.
 */
public final class QrCodeCheckCoroutine extends l6.i_2 implements n_2 {

    public final QrFragment qrState;

    public QrCodeCheckCoroutine(QrFragment qrState, j6.c_2 completion) {
        super(2, completion);
        this.qrState = qrState;
    }

    @Override
    public final j6.c_2 create(Object value, j6.c_2 completion) {
        return new QrCodeCheckCoroutine(qrState, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((QrCodeCheckCoroutine) create((A_2) p1, (j6.c_2) p2)).invokeSuspend(r_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        S1.b_2.P($result);
        String key = qrState.qrText;
        // No request is sent until the fetch has stored a key.
        if (key == null) {
            return null;
        }
        String token = MusicApi.token;
        // A millisecond timestamp such as 1700000000000, so successive polls normally use distinct
        // URLs.
        String timestamp = String.valueOf(System.currentTimeMillis());
        String url = "http:/127.0.0.1:9600/login/qr/check?key=" + key + "&timestamp=" + timestamp;
        B3.l_2 requestBuilder = new B3.l_2(11);
        requestBuilder.i0(url);
        K0.n_2 request = requestBuilder.h();
        s_2 client = MusicApi.client;
        v_2 response = new Y7.g(client, request).c();
        int code = response.r;
        String result;
        try {
            if (!response.e()) {
                System.out.println("getQrCodeCheck failed: " + code);
                result = String.valueOf(code);
            } else {
                x_2 body = response.u;
                result = body == null ? null : body.i();
            }
        } catch (Throwable e) {
            // Close the response, keeping the original failure as the one thrown.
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
