package datasync

/** The data sync's log tags (TagLogger.t(tag, subTag)). */
object DataSyncConstant {
    const val TAG = "DataSync"
    const val SYNC_FLOW_TAG = "SyncFlow"
}
