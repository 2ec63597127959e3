package app.sync

/**
 * A client that loads from the server, as app.actions.ActionModeCoroutine kind 2 runs it: load(force) answers a result;
 * when loading throws, the failure carries the client's current status code.
 */
interface SyncClient {
    suspend fun load(force: Boolean): LoadResult

    fun statusReader(): StatusReader
}

/** Reads a client's current status code. */
fun interface StatusReader {
    fun readCode(): Int
}

/** What a load answers. */
open class LoadResult

/** A load that threw: the status code at the time and the error. */
class LoadFailure(@JvmField val code: Int, @JvmField val error: Throwable) : LoadResult()
