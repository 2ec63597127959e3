package purchase

/** How a restore of earlier purchases ended. */
sealed class RestoreResult

/** The purchases were restored. */
object RestoreSuccess : RestoreResult()

/** The restore failed; reason is what the failure event reports. */
class RestoreFailure(val reason: String) : RestoreResult()
