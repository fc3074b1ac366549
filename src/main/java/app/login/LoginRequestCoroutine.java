/*
 * Sends the entered username and password to the local login endpoint as a GET query and returns
 * the answer as a string. invoke builds a fresh instance through create and runs invokeSuspend.
 * invokeSuspend reads both fields, percent-encodes them, executes the call through HttpCall and
 * converts the HttpResult: body text on success, the status code as text on failure, and null when
 * a successful answer has no body. The response is closed on both the normal and the throwing
 * path.
 */
package app.login;

import app.calls.HttpCall;
import app.http.HttpBody;
import app.http.HttpResult;

import android.net.Uri;
import android.widget.EditText;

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

public final class LoginRequestCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final EditText usernameField;
    public final EditText passwordField;
    /**
     * Constructs a new LoginRequestCoroutine.
     */
    public LoginRequestCoroutine(EditText usernameField, EditText passwordField, Continuation completion) {
        super(2, completion);
        this.usernameField = usernameField;
        this.passwordField = passwordField;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoginRequestCoroutine(usernameField, passwordField, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((LoginRequestCoroutine) create((CoroutineScope) p1, (Continuation) p2)).
                invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows if the coroutine was resumed with a failure, before any field is read.
        ResultKt.throwOnFailure($result);
        String token = MusicApi.token;
        String username = usernameField.getText().toString();
        String password = passwordField.getText().toString();

        // Uri.encode keeps reserved characters out of the query, e.g. the name a b&c becomes
        // a%20b%26c, so the & cannot start a new parameter.
        String url = "http:/127.0.0.1:9600/login?username=" + Uri.encode(username)
                + "&password=" + Uri.encode(password);
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        Request request = requestBuilder.build();
        OkHttpClient client = MusicApi.client;
        HttpResult response = new HttpCall(client, request).execute();
        int code = response.code;
        String result;
        try {
            if (!response.succeeded()) {
                System.out.println("loginUserNameAndPassword failed: " + code);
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
                // closeFinally closes the response and attaches any close error to e as
                // suppressed, so the original failure is still the one that propagates.
                CloseableKt.closeFinally(response, e);
            }
        }
        response.close();
        return result;
    }
}
