package music.api;

import builder.RequestBuilder;

import call.HttpCall;

import http.ClientBuilder;
import http.HttpClient;
import http.HttpResult;
import http.ResponseBody;

import message.HttpResponse;

import pool.ClientPool;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.v4.media.session.b_2;

/**
 * Static helpers for local server endpoints. They share one client and the login state held in
 * static fields.
 */
public final class MusicApi {
      /**
       * Read while the class initialises, so b_2.D() must already return a usable context.
       */
      public static final SharedPreferences prefs = b_2.D().getSharedPreferences("play_setting_prefs", Context.MODE_PRIVATE);
        public static String token;
        public static String userId;
    public static final HttpClient client;

    static {

        // A single pool and client serve every request made by this class.
        final ClientPool connectionPool = new ClientPool(5);

        ClientBuilder okHttpClientBuilder = new ClientBuilder();

        okHttpClientBuilder.pool = connectionPool;


        client = new HttpClient(okHttpClientBuilder);
    }

    /**
     * Either field becomes null when b_2.d is unset or lacks the key. Requests then leave out that
     * parameter.
     */
    public static void loadLoginState() {
        SharedPreferences prefs = b_2.d;
        token = prefs != null ? prefs.getString("user_token", null) : null;
        SharedPreferences prefs2 = b_2.d;
        userId = prefs2 != null ? prefs2.getString("user_id", null) : null;
    }

    public static void refreshToken(String token, String userId) {

        RequestBuilder requestBuilder = new RequestBuilder(11);
        requestBuilder.url("http:/127.0.0.1:9600/login/token");
        HttpResponse request = requestBuilder.build();
        HttpClient client2 = client;

        // try-with-resources closes the response on every path, including the early returns.
        try (HttpResult response = new HttpCall(client2, request).execute()) {
            int eint = response.code;
            // A failed status is only printed. A successful body is read but not returned.
            if (!response.succeeded()) {
                String data = "updatetoken failed: " + eint;
                System.out.println(data);
                String.valueOf(eint);
                return;
            }
            ResponseBody emsbody = response.body;
            if (emsbody == null) {
                return;
            }
            emsbody.readText();
        }
    }
    ///getPlayListAllSongs
    public static String getPlaylistTracks(Integer page, String playListId, Integer pageSize) {

        Uri.Builder uriBuilder = Uri.parse("http:/127.0.0.1:9600/playlist/track/all").buildUpon();
        uriBuilder.appendQueryParameter("id", playListId);
        uriBuilder.appendQueryParameter("page", String.valueOf(page.intValue()));
        uriBuilder.appendQueryParameter("pagesize", String.valueOf(pageSize.intValue()));
        // attach the stored login state when present
        if (token != null) {
            uriBuilder.appendQueryParameter("token", token.toString());
        }
        if (userId != null) {
            uriBuilder.appendQueryParameter("userid", userId.toString());
        }

        // appendQueryParameter encodes each value, so ids and tokens containing reserved
        // characters stay intact.
        String requestUrl = uriBuilder.build().toString();

        RequestBuilder requestBuilder = new RequestBuilder(11);
        requestBuilder.url(requestUrl);
        HttpResponse request = requestBuilder.build();
        HttpClient client2 = client;
        // The response is closed after the body text has been read, whatever branch returns.
        try (HttpResult emsCall = new HttpCall(client2,request).execute()) {
            int eint = emsCall.code;
            String data = "getPlayListAllSongs failed: " + eint;
            String result = null;
            if (!emsCall.succeeded()) {
                System.out.println(data);

                data = String.valueOf(eint);

                return data;
            }
            ResponseBody emsbody = emsCall.body;
            if (emsbody != null) {
                data = emsbody.readText();

                result = data;
                return result;
            } else {
                // A success with no body returns null, which is distinct from the status-text
                // failure result.
                return null;
            }
        }

    }


    public static String getVipInfo() {

        // Unlike the other getters, this one never returns the status code. A failure still yields
        // the body or null.
        Uri.Builder uriBuilder = Uri.parse("http:/127.0.0.1:9600/youth/vip").buildUpon();
        // attach the stored login state when present
        if (token != null) {
            uriBuilder.appendQueryParameter("token", token.toString());
        }
        if (userId != null) {
            uriBuilder.appendQueryParameter("userid", userId.toString());
        }
        String requestUrl = uriBuilder.build().toString();

        RequestBuilder requestBuilder = new RequestBuilder(11);
        requestBuilder.url(requestUrl);
        HttpResponse request = requestBuilder.build();
        HttpClient client2 = client;
        try (HttpResult emsCall = new HttpCall(client2,request).execute()) {
            String data;
            String result = null;
            // a failed status is only logged; the body is still returned
            if (!emsCall.succeeded()) {
                data = "getMuiscInfo failed: " + emsCall.code;
                System.out.println(data);

            }
            ResponseBody emsbody = emsCall.body;
            if (emsbody != null) {
                data = emsbody.readText();

                result = data;
                return result;
            } else {
                return null;
            }
        }

    }

    /**
     * Same contract as getPlaylistTracks: body text on success, status code text on failure, null
     * when there is no body.
     */
    public static String getUserDetail() {

        Uri.Builder uriBuilder = Uri.parse("http:/127.0.0.1:9600/user/playlist").buildUpon();
        // attach the stored login state when present
        if (token != null) {
            uriBuilder.appendQueryParameter("token", token.toString());
        }
        if (userId != null) {
            uriBuilder.appendQueryParameter("userid", userId.toString());
        }
        String requestUrl = uriBuilder.build().toString();

        RequestBuilder requestBuilder = new RequestBuilder(11);
        requestBuilder.url(requestUrl);
        HttpResponse request = requestBuilder.build();
        HttpClient client2 = client;
        try (HttpResult emsCall = new HttpCall(client2,request).execute()) {
       int eint = emsCall.code;
            String data = "getUesrDetail failed: " + eint;
            String result = null;
            if (!emsCall.succeeded()) {
                System.out.println(data);

                data = String.valueOf(eint);

                return data;
            }
            ResponseBody emsbody = emsCall.body;
            if (emsbody != null) {
                data = emsbody.readText();

                result = data;
                return result;
            } else {
                return null;
            }
        }

    }


    public static String getSongUrl(String hash) {
        // The default "128" applies when no quality has been stored.
        String quality = String.valueOf(prefs.getString("song_quality", "128"));

        Uri.Builder uriBuilder = Uri.parse("http:/127.0.0.1:9600/song/url").buildUpon();
        uriBuilder.appendQueryParameter("hash", hash);
        uriBuilder.appendQueryParameter("quality", quality);
        // attach the stored login state when present
        if (token != null) {

            // Login here travels as one cookie parameter, token=...;userid=..., and is added only
            // when a token exists.
            uriBuilder.appendQueryParameter("cookie", "token=" + token + ";userid=" + userId);
        }

        String requestUrl = uriBuilder.build().toString();

        RequestBuilder requestBuilder = new RequestBuilder(11);
        requestBuilder.url(requestUrl);
        HttpResponse request = requestBuilder.build();
        HttpClient client2 = client;
        try (HttpResult emsCall = new HttpCall(client2,request).execute()) {
            int eint = emsCall.code;
            String data = "getSongsUrl failed: " + eint;
            String result = null;
            if (!emsCall.succeeded()) {
                System.out.println(data);

                data = String.valueOf(eint);

                // Failures return the numeric status as a string, so callers must tell it apart
                // from a URL response.
                return data;
            }
            ResponseBody emsbody = emsCall.body;
            if (emsbody != null) {
                data = emsbody.readText();
                result = data;
                return result;
            } else {
                return null;
            }
        }

    }
}
