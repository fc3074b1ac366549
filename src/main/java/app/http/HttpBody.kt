package app.http

import okhttp3.ResponseBody

/**
 * The body of an HttpResult; text() reads it whole (OkHttp's string(), whose IOException the Java
 * callers cannot declare).
 */
class HttpBody(private val body: ResponseBody) {
    fun text(): String = body.string()
}
