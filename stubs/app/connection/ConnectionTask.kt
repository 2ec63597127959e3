// Stands in for a library task (which one is not known from the code) that holds the completer of its pending
// cleanup future until it is completed once (DispatchRunnable kind 14).
package app.connection

class ConnectionTask {
    @JvmField var pendingCompleter: Any? = null
}
