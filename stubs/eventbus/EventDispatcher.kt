// Stand-ins for a library's event bus: an event (name and parameters) and whatever it is dispatched to.
package eventbus

fun interface EventDispatcher {
    fun dispatch(eventName: String, parameters: Any?)
}

class EventPayload(val eventName: String, val parameters: Any?)
