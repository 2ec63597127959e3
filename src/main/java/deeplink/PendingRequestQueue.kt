package deeplink

/**
 * Link requests that wait to be handled, handed on first in, first out. [onPendingStateChanged] is
 * told true when the queue stops being empty and false when it empties again.
 */
open class PendingRequestQueue {
    var onPendingStateChanged: ((Boolean) -> Unit)? = null
    private val requests = ArrayDeque<Any>()

    @Synchronized
    fun add(request: Any) {
        requests.addLast(request)
        if (requests.size == 1) onPendingStateChanged?.invoke(true)
    }

    @Synchronized
    fun next(): Any? {
        val request = requests.removeFirstOrNull() ?: return null
        if (requests.isEmpty()) onPendingStateChanged?.invoke(false)
        return request
    }
}
