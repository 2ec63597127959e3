package outcomes

import assets.AssetListResponse

/** What an asset query tells its callback (MultiStateSuspendLambda kinds 4 and 5). */
sealed class AssetOutcome

/** No held asset answers the id asked for. */
object AssetUnavailable : AssetOutcome()

/** The query failed; [response] holds its error. */
class ListFailed(val response: AssetListResponse) : AssetOutcome()

/** The assets found ([items] is empty when none matched). */
class ListLoaded(val items: List<Any?>) : AssetOutcome()

/** No asset list has been loaded yet (the query had nothing to look in). */
object ListNotLoaded : AssetOutcome()

object ListOutcomes {
    @JvmField
    val notLoaded: AssetOutcome = ListNotLoaded
}
