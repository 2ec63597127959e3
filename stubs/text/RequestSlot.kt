// Stand-in for a text-input request slot of a session (app.dispatch.DispatchFunction kind 15): the live request and its
// release.
package text

class RequestSlot(@JvmField var request: Any?) {
    var released: Any? = null
        private set

    fun release(request: Any?) {
        released = request
    }
}
