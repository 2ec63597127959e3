package app.dispatch6

import com.google.gson.Gson
import network.ServerErrorResult
import network.SuccessResult
import okhttp3.ResponseBody

/**
 * One function object for several call sites; [kind] picks what it gives (this file
 * holds kinds 4 and 5).
 *
 * Kind 4: the error body text of a network.ServerErrorResult. Kind 5: the body of a
 * network.SuccessResult as text (a raw ResponseBody's own text, any other body as JSON).
 */
class LambdaDispatcher<T>(@JvmField val target: Any?, @JvmField val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        4 -> ((target as ServerErrorResult).response.errorBody()?.string() ?: "") as T
        5 -> when (val body = (target as SuccessResult).body) {
            // A raw answer is its own text; Gson would read the body's fields instead.
            is ResponseBody -> body.string()
            else -> Gson().toJson(body)
        } as T
        else -> throw IllegalArgumentException("LambdaDispatcher kind $kind")
    }
}
