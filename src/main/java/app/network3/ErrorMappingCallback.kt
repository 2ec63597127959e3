/*
 * Bridges a Retrofit call to a coroutine waiting for a Status2. Meta code 0 maps to
 * Stopped.instance and code 40100 to Pending.first, while failures, missing bodies and every other
 * code fall back to Pending.second.
 */
package app.network3

import app.config3.TagLogger
import util.DebugLogger
import app.push.Status2
import app.push.Pending
import app.push.Stopped
import app.ui2.ComposeUtils2
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ErrorMappingCallback(
    val continuation: kotlinx.coroutines.CancellableContinuation<Status2>
) : Callback<ApiResponse<String>> {

    override fun onFailure(call: Call<ApiResponse<String>>, t: Throwable) {
        if (TagLogger.enabled) {
            // debug-only logger access
            DebugLogger.javaClass
        }
        // Failures share the same Pending.second fallback as an unusable response.
        ComposeUtils2.resumeSafely(continuation, Pending.second)
    }

    override fun onResponse(call: Call<ApiResponse<String>>, response: Response<ApiResponse<String>>) {
        // Pending.second is the single fallback used by both the null-body branch and unmatched
        // codes.
        val result = Pending.second
        val body = response.body()
        if (body == null) {
            ComposeUtils2.resumeSafely(continuation, result)
        } else {
            // Code 0 is tested before 40100; a code such as 500 matches neither and resumes with
            // Pending.second.
            if (body.meta.code == 0) {
                ComposeUtils2.resumeSafely(continuation, Stopped.instance)
            } else {
                ComposeUtils2.resumeSafely(
                    continuation,
                    if (body.meta.code == 40100) Pending.first else result
                )
            }
        }
    }
}
