/*
 * Runs one loading or sync task for the id newGroup, chosen by label. Labels 4, 6 and 9 sync
 * through SyncManager, UserInfoSync or ActionSyncManager, then post the (id, result) pair to that
 * manager's uploadResults and return the result. Labels 7 and 10 post the same way but return
 * Unit. Labels 5, 8 and all others suspend, handing their continuation to a ResultObserver on the
 * matching uploadResults, so a waiting coroutine pairs with a syncing one through that shared
 * data.
 */
package ai.plan

import app.lanvafen.sync.ActionSyncManager
import app.util.Logger2
import syncstate.SyncResult as ExerciseItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import app.home.loader.StringRepository
import app.config3.TagLogger
import resources.ResourceManager
import app.sync.ResultObserver
import app.sync.SyncManager
import synclog.SyncLog
import sync.UserInfoSync
import app.workout.WorkoutType

/**
 * 按 label 选择执行的加载/同步任务，newGroup 为传入的 id。
 * 4/6/9 加载后把结果发布到对应 results；5/8/11 等待对应 results 回调。
 */
internal class AiPlanCoroutine(
    val label: Int, val newGroup: String
) : suspend (CoroutineScope) -> Any? {
    /**
     * Runs label 8 in its own coroutineScope; the cast expects the continuation to be resumed with
     * a SyncResult.
     */
    companion object {
        /** Label 8: waits for the running sync of [module] to post its result. */
        suspend fun awaitSyncCompletion(module: String): ExerciseItem =
            coroutineScope { AiPlanCoroutine(8, module).invoke(this) as ExerciseItem }
    }

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (label) {
        0 -> {
            WorkoutType.normal

            // Returns the content loaded for newGroup in the current language.
            StringRepository.loadContent(newGroup, StringRepository.getCurrentLanguage())
        }

        1, 2, 3 -> {

            // Loads in the default mode; the result is dropped, so these labels return Unit.
            ResourceManager.load(newGroup, ResourceManager.defaultMode())
            Unit
        }

        4 -> {

            val item: ExerciseItem = SyncManager.syncAction(newGroup, true, true)
            // Posting after the sync lets a coroutine waiting under label 5 receive this id's
            // result.
            SyncManager.uploadResults.postValue(Pair(newGroup, item))
            item
        }

        5 -> {

            suspendCancellableCoroutine {
                SyncManager.uploadResults.observeForever(ResultObserver(0, newGroup, it))
            }
        }

        6 -> {

            val item: ExerciseItem = UserInfoSync.syncModule(newGroup, false)
            UserInfoSync.uploadResults.postValue(Pair(newGroup, item))
            item
        }

        7 -> {
            if (TagLogger.enabled) {
                SyncLog.logger.javaClass
            }
            // Unlike label 6, the second flag is true and the caller gets Unit.
            val item: ExerciseItem = UserInfoSync.syncModule(newGroup, true)
            if (TagLogger.enabled) {
                val logger = SyncLog.logger
                item.describe()
                logger.javaClass
            }
            UserInfoSync.uploadResults.postValue(Pair(newGroup, item))
            Unit
        }

        8 -> {

            suspendCancellableCoroutine {
                UserInfoSync.uploadResults.observeForever(ResultObserver(1, newGroup, it))
            }
        }

        9 -> {

            val item: ExerciseItem = ActionSyncManager.throttleLock(newGroup, true, true)
            ActionSyncManager.uploadResults.postValue(Pair(newGroup, item))
            item
        }

        10 -> {
            if (TagLogger.enabled) {
                Logger2.logger.javaClass
            }
            // Drops any cached entry for the id, then syncs with both flags false, unlike label 9.
            ActionSyncManager.cache.remove(newGroup)
            val item: ExerciseItem = ActionSyncManager.throttleLock(newGroup, false, false)
            if (TagLogger.enabled) {
                val logger = Logger2.logger
                item.describe()
                logger.javaClass
            }
            ActionSyncManager.uploadResults.postValue(Pair(newGroup, item))
            Unit
        }

        else -> {

            // Any label below 0 or above 10 lands here, waiting on ActionSyncManager's results.
            suspendCancellableCoroutine {
                ActionSyncManager.uploadResults.observeForever(ResultObserver(2, newGroup, it))
            }
        }
    }
    }
}
