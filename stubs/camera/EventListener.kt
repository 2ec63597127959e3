// Stand-ins for the library event listener whose calls app.callbacks.DispatchTask kinds 0 and 1 post: an event with
// its code, and a log sink with its code.
package camera

import app.debug.LogSink

class Event

interface EventListener {
    fun onEvent(code: Int, event: Event)
    fun onLog(code: Int, sink: LogSink)
}
