/*
 * Resumes a coroutine waiting for an Outcome from a Retrofit call whose data is a
 * RefreshTokenResponse. Meta code 0 produces a Success carrying isNewDevice, while failures,
 * missing bodies and nonzero codes all produce Idle.instance.
 */
package app.network3

import app.config3.TagLogger
import util.DebugLogger
import app.push.Idle
import app.push.Outcome
import app.push.RefreshTokenResponse
import app.push.Success
import app.ui2.ComposeUtils2
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResultResponseCallback(
    val continuation: kotlinx.coroutines.CancellableContinuation<Outcome>
) : Callback<ApiResponse<RefreshTokenResponse>> {

    override fun onFailure(call: Call<ApiResponse<RefreshTokenResponse>>, t: Throwable) {
        if (TagLogger.enabled) {
            // debug-only logger access
            DebugLogger.javaClass
        }
        ComposeUtils2.resumeSafely(continuation, Idle.instance)
    }

    override fun onResponse(call: Call<ApiResponse<RefreshTokenResponse>>, response: Response<ApiResponse<RefreshTokenResponse>>) {
        val body = response.body()
        if (body == null) {
            ComposeUtils2.resumeSafely(continuation, Idle.instance)
        } else {
            // Unlike the other callbacks in this package, 40100 gets no special case here, so any
            // nonzero code yields Idle.
            if (body.meta.code != 0) {
                ComposeUtils2.resumeSafely(continuation, Idle.instance)
            } else {
                // Code 0 requires data to be a non-null RefreshTokenResponse, because the cast
                // throws otherwise instead of resuming.
                ComposeUtils2.resumeSafely(
                    continuation,
                    Success((body.data as RefreshTokenResponse).isNewDevice)
                )
            }
        }
    }
}
