package app.outcome

/** What one upload round of app.sync.SyncManager gives for an action type. */
abstract class SyncOutcome

/** Actions of the type are still stored locally: another round is due. */
object NeedsRetry : SyncOutcome()

/** No module syncs the type. */
object NoModule : SyncOutcome()

/** The type's sync token was checked. */
object TokenChecked : SyncOutcome()

/** The collected actions of the type were pushed. */
object Uploaded : SyncOutcome()
