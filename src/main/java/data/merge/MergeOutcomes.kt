package data.merge

/** What fetching the server's copy of a module gives (sync.UserInfoSync.fetchDataTime). */
typealias MergeOutcome = MergeState

/** The server's copy needs no merge ([NO_MERGE_NEEDED]) or holds nothing ([NO_SERVER_DATA]). */
class MergeStatus private constructor(private val label: String) : MergeState() {
    override fun toString() = label

    companion object {
        @JvmField val NO_MERGE_NEEDED = MergeStatus("NO_MERGE_NEEDED")
        @JvmField val NO_SERVER_DATA = MergeStatus("NO_SERVER_DATA")
    }
}

/** What pushing a module's local copy to the server gives (sync.UserInfoSync.pushModule). */
abstract class PushOutcome

/** Nothing is left to push: the copy went up, or there was nothing to send. */
object PushNothing : PushOutcome()

/** The push did not happen or did not finish. */
class PushError(val reason: String) : PushOutcome() {
    override fun toString() = reason
}

object PushStatus {
    @JvmField val NOT_LOGGED_IN = PushError("not logged in")
    @JvmField val UPLOAD_FAILED = PushError("content upload failed")
    @JvmField val META_FAILED = PushError("meta upload failed")
}
