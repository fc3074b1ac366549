/*
 * Sends blocking HTTP GET requests to a server on loopback port 9600 through one shared
 * OkHttpClient and hands back response bodies as strings. Login state lives in the static token
 * and userId fields, which loadLoginState fills from MainActivity.userInfo. The four fetch methods
 * read those fields, so loadLoginState has to run before any fetch that needs a login.
 * refreshToken trades a token for a new one; on success it writes the new token to userInfo and
 * reloads the fields. IO errors are printed rather than thrown, and failures come back as null or,
 * in some methods, as the status code in text form.
 */
package music.api;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.calvidex.musicplay.MainActivity;
import com.calvidex.musicplay.data.updateToken.Data;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public final class MusicApi {
      /**
       * Read while the class initialises, so MainActivity.getApp() must already return a usable context.
       */
      public static final SharedPreferences prefs = MainActivity.getApp().getSharedPreferences("play_setting_prefs", Context.MODE_PRIVATE);
        /**
         * Null until loadLoginState runs or when no token is stored; the fetch methods then leave
         * the token out.
         */
        public static String token;
        /**
         * Loaded together with token from the same preferences.
         */
        public static String userId;
    /**
     * Built once in the static block and shared by every request, so connections to the local
     * server are pooled.
     */
    public static final OkHttpClient client;

    static {

        // Keeps at most 5 idle connections, each dropped after 5 idle minutes.
        final ConnectionPool connectionPool = new ConnectionPool(5, 5, TimeUnit.MINUTES);

        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();

        okHttpClientBuilder.connectionPool(connectionPool);


        client = okHttpClientBuilder.build();
    }

    /**
     * Either field becomes null when MainActivity.userInfo is unset or lacks the key. Requests then
     * leave out that parameter.
     */
    public static void loadLoginState() {
        SharedPreferences prefs = MainActivity.userInfo;
        token = prefs != null ? prefs.getString("user_token", null) : null;
        SharedPreferences prefs2 = MainActivity.userInfo;
        userId = prefs2 != null ? prefs2.getString("user_id", null) : null;
        // Counts as logged in only when both values were found; one without the other counts as
        // logged out.
        MainActivity.isLoggedIn = token != null && userId != null;
    }

    /**
     * Uses the passed values, not the static fields, and blocks the calling thread until the
     * server answers or the call fails.
     */
    public static void refreshToken(String token, String userId) {

        Uri.Builder uriBuilder = Uri.parse("http:/127.0.0.1:9600/login/token").buildUpon();
        // the login state to refresh travels as the token and userid parameters
        if (token != null) {
            uriBuilder.appendQueryParameter("token", token);
        }
        if (userId != null) {
            uriBuilder.appendQueryParameter("userid", userId);
        }
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(uriBuilder.build().toString());
        Request request = requestBuilder.build();
        OkHttpClient client2 = client;

        // try-with-resources closes the response on every path, including the early returns.
        try (Response response = client2.newCall(request).execute()) {
            int eint = response.code();
            // A failed status is only printed. A successful body's token replaces the stored one.
            if (!response.isSuccessful()) {
                String data = "updatetoken failed: " + eint;
                System.out.println(data);
                String.valueOf(eint);
                return;
            }
            ResponseBody emsbody = response.body();
            if (emsbody == null) {
                return;
            }
            // Only the "data" member of the JSON body is mapped to Data, and a missing member
            // yields null, which the check below skips. A body that is not a JSON object makes
            // parsing throw an unchecked exception that this catch does not handle.
            Data refreshed = new Gson().fromJson(JsonParser.parseString(emsbody.string()).getAsJsonObject().get("data"), Data.class);
            // apply updates the in-memory preferences at once, so loadLoginState reads the new
            // token back and later requests carry it.
            if (refreshed != null && refreshed.getToken() != null && MainActivity.userInfo != null) {
                MainActivity.userInfo.edit().putString("user_token", refreshed.getToken()).apply();
                loadLoginState();
            }
        } catch (IOException e) {
            System.out.println("updatetoken failed: " + e);
        }
    }
    ///getPlayListAllSongs
    public static String getPlaylistTracks(Integer page, String playListId, Integer pageSize) {

        Uri.Builder uriBuilder = Uri.parse("http:/127.0.0.1:9600/playlist/track/all").buildUpon();
        uriBuilder.appendQueryParameter("id", playListId);
        // page and pageSize are unboxed here, so a null for either throws NullPointerException
        // before any request is sent.
        uriBuilder.appendQueryParameter("page", String.valueOf(page.intValue()));
        uriBuilder.appendQueryParameter("pagesize", String.valueOf(pageSize.intValue()));
        // attach the stored login state when present
        if (token != null) {
            uriBuilder.appendQueryParameter("token", token.toString());
        }
        if (userId != null) {
            uriBuilder.appendQueryParameter("userid", userId.toString());
        }

        String requestUrl = uriBuilder.build().toString();

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(requestUrl);
        Request request = requestBuilder.build();
        OkHttpClient client2 = client;
        try (Response emsCall = client2.newCall(request).execute()) {
            int eint = emsCall.code();
            String data = "getPlayListAllSongs failed: " + eint;
            String result = null;
            // A failed status is printed and then returned as just the code in text form; e.g. a
            // 404 response returns "404".
            if (!emsCall.isSuccessful()) {
                System.out.println(data);

                data = String.valueOf(eint);

                return data;
            }
            ResponseBody emsbody = emsCall.body();
            // A missing body yields null, the same result as an IO failure.
            if (emsbody != null) {
                data = emsbody.string();

                result = data;
                return result;
            } else {
                return null;
            }
        } catch (IOException e) {
            // No answer from the local server: callers treat null as a failed fetch.
            System.out.println("request failed: " + e);
            return null;
        }

    }


    /**
     * Sends only the login parameters, so with neither value stored the URL carries no query.
     */
    public static String getVipInfo() {

        Uri.Builder uriBuilder = Uri.parse("http:/127.0.0.1:9600/youth/vip").buildUpon();
        // attach the stored login state when present
        if (token != null) {
            uriBuilder.appendQueryParameter("token", token.toString());
        }
        if (userId != null) {
            uriBuilder.appendQueryParameter("userid", userId.toString());
        }
        String requestUrl = uriBuilder.build().toString();

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(requestUrl);
        Request request = requestBuilder.build();
        OkHttpClient client2 = client;
        try (Response emsCall = client2.newCall(request).execute()) {
            String data;
            String result = null;
            // a failed status is only logged; the body is still returned
            if (!emsCall.isSuccessful()) {
                data = "getMuiscInfo failed: " + emsCall.code();
                System.out.println(data);

            }
            ResponseBody emsbody = emsCall.body();
            if (emsbody != null) {
                data = emsbody.string();

                result = data;
                return result;
            } else {
                return null;
            }
        } catch (IOException e) {
            // No answer from the local server: callers treat null as a failed fetch.
            System.out.println("request failed: " + e);
            return null;
        }

    }

    /**
     * Returns the body text on success, the status code as text on a failed status, and null for a
     * missing body or an IO error.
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

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(requestUrl);
        Request request = requestBuilder.build();
        OkHttpClient client2 = client;
        try (Response emsCall = client2.newCall(request).execute()) {
       int eint = emsCall.code();
            String data = "getUesrDetail failed: " + eint;
            String result = null;
            if (!emsCall.isSuccessful()) {
                System.out.println(data);

                data = String.valueOf(eint);

                return data;
            }
            ResponseBody emsbody = emsCall.body();
            if (emsbody != null) {
                data = emsbody.string();

                result = data;
                return result;
            } else {
                return null;
            }
        } catch (IOException e) {
            // No answer from the local server: callers treat null as a failed fetch.
            System.out.println("request failed: " + e);
            return null;
        }

    }


    public static String getSongUrl(String hash) {
        // Quality comes from the play settings preferences and is "128" when none is stored.
        String quality = String.valueOf(prefs.getString("song_quality", "128"));

        Uri.Builder uriBuilder = Uri.parse("http:/127.0.0.1:9600/song/url").buildUpon();
        uriBuilder.appendQueryParameter("hash", hash);
        uriBuilder.appendQueryParameter("quality", quality);
        // attach the stored login state when present
        if (token != null) {

            // Login here travels as one cookie parameter, token=...;userid=..., and is added only
            // when a token exists; the userid part only when a user id exists.
            uriBuilder.appendQueryParameter("cookie", "token=" + token + (userId != null ? ";userid=" + userId : ""));
        }

        String requestUrl = uriBuilder.build().toString();

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(requestUrl);
        Request request = requestBuilder.build();
        OkHttpClient client2 = client;
        // Follows the same result rules as getPlaylistTracks: body text, the status code as text
        // on failure, or null.
        try (Response emsCall = client2.newCall(request).execute()) {
            int eint = emsCall.code();
            String data = "getSongsUrl failed: " + eint;
            String result = null;
            if (!emsCall.isSuccessful()) {
                System.out.println(data);

                data = String.valueOf(eint);

                return data;
            }
            ResponseBody emsbody = emsCall.body();
            if (emsbody != null) {
                data = emsbody.string();
                result = data;
                return result;
            } else {
                return null;
            }
        } catch (IOException e) {
            // No answer from the local server: callers treat null as a failed fetch.
            System.out.println("request failed: " + e);
            return null;
        }

    }
}
