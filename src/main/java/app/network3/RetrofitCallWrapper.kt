/*
 * Call that forwards every member to the wrapped call by delegation, except enqueue. enqueue wraps
 * the callback in s, together with the Retrofit instance, adapter, annotations and 4, and enqueues
 * that instead.
 */
package app.network3

import com.google.firebase.messaging.s
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Retrofit

class RetrofitCallWrapper(
    val call: Call<Any>,
    val retrofit: Retrofit,
    val callAdapter: CallAdapter<*, *>,
    val annotations: Array<Annotation>
) : Call<Any> by call {

    override fun enqueue(callback: Callback<Any>) {
        call.enqueue(
            s(
                callback,
                retrofit,
                callAdapter,
                annotations,
                4,
            )
        )
    }
}
