package sync

/** Where local edits of a user-data module are reported, so that its next sync merges them. */
object SyncSource {
    @JvmStatic
    fun markChanged(module: String) = UserInfoSync.scheduleExpiry(module)
}
