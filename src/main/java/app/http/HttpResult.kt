package app.http

import okhttp3.Response
import java.io.Closeable

/**
 * The answer of an HttpCall: OkHttp's Response under the members the Java callers read.
 */
class HttpResult(private val response: Response) : Closeable {
    @JvmField
    val code: Int = response.code

    @JvmField
    val body: HttpBody? = response.body?.let { HttpBody(it) }

    fun succeeded(): Boolean = response.isSuccessful

    override fun close() = response.close()
}
