package app.calls

import app.http.HttpResult
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * One blocking call of an OkHttp request. A thin Kotlin stand-in for OkHttp's Call: the Java
 * coroutine bodies run it inside an invokeSuspend override, which cannot declare the IOException
 * that Call.execute() declares.
 */
class HttpCall(private val client: OkHttpClient, private val request: Request) {
    fun execute(): HttpResult = HttpResult(client.newCall(request).execute())
}
