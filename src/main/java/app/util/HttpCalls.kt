package app.util

import http.enqueueHttpCall as enqueueAnswer
import life.enerjoy.core.http.HttpResult
import retrofit2.Call

/** Enqueues [call] and hands its HttpResult (success, server error or exception) to [block]. */
fun enqueueHttpCall(call: Call<*>, block: (HttpResult<*>) -> Any?) {
    call.enqueueAnswer { block(it as HttpResult<*>) }
}
