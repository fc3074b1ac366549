/*
 * Runs a login request on the IO dispatcher and shows a success or failure toast, depending on the
 * string that request returns.
 */
package app.login

import android.util.Log
import android.widget.EditText
import android.widget.Toast

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoginAction(
    val fragment: LoginFragment,
    val userInput: EditText,
    val passwordInput: EditText
) : suspend (CoroutineScope) -> Unit {
    // LoginClickListener launches this object as the coroutine's body.
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {

        // withContext suspends until the request finishes off the calling thread, so the Toast
        // calls below run back in the caller's context.
        val request = withContext(Dispatchers.IO, LoginRequestCoroutine(userInput, passwordInput, null) as suspend CoroutineScope.() -> String?)

        // A null result, or the literal status strings "502" or "404", counts as failure; any
        // other string is logged and treated as success.
        if (request != null && !request.equals("502") && !request.equals("404")) {
            Log.d("json", request.toString())

            Toast.makeText(fragment.context, "成功", Toast.LENGTH_LONG).show()
        } else {

            Toast.makeText(fragment.context, "失败", Toast.LENGTH_LONG).show()
        }
    }
}
