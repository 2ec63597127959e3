// Stand-in for the library callback that app.callbacks.DispatchTask kind 2 delivers a coded result to.
package network

fun interface NetworkCallback {
    fun deliver(code: Int, payload: Any?)
}
