package sync

import app.lanvafen.sync.ActionSyncManager

/**
 * The modules whose action sync is running (ActionSyncManager.runningModules, which AiPlanCoroutine
 * reads as its cache): ai.plan.CoroutineTask kind 23 drops them when the whole sync fails.
 */
object SyncCache {
    val entries: MutableSet<String>
        get() = ActionSyncManager.runningModules
}
