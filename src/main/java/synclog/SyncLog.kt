package synclog

import app.account2.syncLogger

/** The user-data sync's logger under the name AiPlanCoroutine reads it by. */
object SyncLog {
    val logger get() = syncLogger
}
