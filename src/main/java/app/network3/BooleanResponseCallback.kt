/*
 * Adapts a Retrofit callback to a suspended coroutine that waits for a Boolean. The result is true
 * only when a body arrives with meta code 0 or 40100; a failure, a missing body or any other code
 * gives false.
 */
package app.network3

import app.config3.TagLogger
import util.DebugLogger
import app.ui2.ComposeUtils2
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BooleanResponseCallback(
    val continuation: kotlinx.coroutines.CancellableContinuation<Boolean>
) : Callback<ApiResponse<String>> {

    override fun onFailure(call: Call<ApiResponse<String>>, t: Throwable) {
        if (TagLogger.enabled) {
            // debug-only logger access
            DebugLogger.javaClass
        }
        // A transport failure yields false, and the throwable is not passed on.
        ComposeUtils2.resumeSafely(continuation, false)
    }

    override fun onResponse(call: Call<ApiResponse<String>>, response: Response<ApiResponse<String>>) {
        val body = response.body()
        if (body == null) {
            ComposeUtils2.resumeSafely(continuation, false)
        } else {
            ComposeUtils2.resumeSafely(continuation, body.meta.code == 0 || body.meta.code == 40100)
        }
    }
}
