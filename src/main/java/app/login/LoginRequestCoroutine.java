package app.login;

import A6.F_2;

import L7.A_2;

import U7.s_2;
import U7.v_2;
import U7.x_2;

import android.net.Uri;
import android.widget.EditText;

import f6.r_2;

import t6.n_2;

import music.api.MusicApi;

/**
 * Sends the typed username and password to the local login endpoint and returns the response body,
 * or the status code as text when the request fails.
 */
public final class LoginRequestCoroutine extends l6.i_2 implements n_2 {

    public final EditText usernameField;
    public final EditText passwordField;
    /**
     * Constructs a new LoginRequestCoroutine.
     */
    public LoginRequestCoroutine(EditText usernameField, EditText passwordField, j6.c_2 completion) {
        super(2, completion);
        this.usernameField = usernameField;
        this.passwordField = passwordField;
    }

    @Override
    public final j6.c_2 create(Object value, j6.c_2 completion) {
        return new LoginRequestCoroutine(usernameField, passwordField, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((LoginRequestCoroutine) create((A_2) p1, (j6.c_2) p2)).
                invokeSuspend(r_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        S1.b_2.P($result);
        String token = MusicApi.token;
        String username = usernameField.getText().toString();
        String password = passwordField.getText().toString();

        // Both values are URI-encoded so an & or = in a password cannot split the query; for
        // example "a&b" becomes "a%26b".
        String url = "http:/127.0.0.1:9600/login?username=" + Uri.encode(username)
                + "&password=" + Uri.encode(password);
        B3.l_2 requestBuilder = new B3.l_2(11);
        requestBuilder.i0(url);
        K0.n_2 request = requestBuilder.h();
        s_2 client = MusicApi.client;
        v_2 response = new Y7.g(client, request).c();
        int code = response.r;
        String result;
        try {
            if (!response.e()) {
                System.out.println("loginUserNameAndPassword failed: " + code);
                // On failure the result is the code as a string, such as "401", so callers get
                // text either way and must tell the cases apart by content.
                result = String.valueOf(code);
            } else {
                x_2 body = response.u;
                // A response without a body yields null.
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
        // Reached only when nothing was thrown; the catch path closes the response itself.
        response.close();
        return result;
    }
}
