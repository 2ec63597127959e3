// Stand-ins for Compose runtime internals that app.compose.ComposeLambda kind 8 sorts slots by: a node event, an
// observation record and an operation that can be released.
package coil.request

open class ComposeEvent

open class ObservationRecord

open class ComposeOperation {
    var released = false
        private set

    fun release() {
        released = true
    }
}
