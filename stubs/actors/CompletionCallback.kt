// Stand-in for a coroutine actor's completion callback (DataStore's update actor: invoked with the cause it ended with).
package actors

fun interface CompletionCallback {
    fun invoke(cause: Throwable?)
}
