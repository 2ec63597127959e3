package app.lanvafen.sync

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Handler
import android.os.Looper
import androidx.collection.ArraySet
import appcontext.AppContext
import events.ModuleNotifier
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import life.enerjoy.justfit.lanvafen.sync.action.RoomAction
import policy.SyncPolicy
import profile.ui.CallbackDispatcher
import sync2.AchievementSync
import sync2.PlanSync
import sync2.StatisticalSync
import sync2.UserWeightSync
import syncresult.SyncResult
import syncstatus.AlreadyRunning
import syncstatus.NoNetwork
import syncstatus.PullFailed
import syncstatus.PushFailed
import syncstatus.SyncBlocked
import syncstatus.SyncNotAllowed
import syncstatus.SyncStatus
import syncstatus.Synced

object ActionSyncManager : CoroutineScope {
  val finishedNotifier = ModuleNotifier(2)
  val handler = Handler(Looper.getMainLooper())
  /** (module, result) of each finished sync; AiPlanCoroutine's waiters (ResultObserver kind 2) observe it. */
  val uploadResults = ModuleNotifier(2)
  val pendingTasks = LinkedHashMap<String, Runnable>()
  /**
   * Prevents overlapping syncs of one module. Each return after the add removes the module and
   * dispatches finishedNotifier.
   */
  val runningModules = LinkedHashSet<String>()
  val syncs = SpreadList()

  init {
    // The syncers of the recorded action types (their actionType is the module).
    syncs.addSpread(arrayOf(AchievementSync(), PlanSync(), StatisticalSync(), UserWeightSync()))
  }

  /** AiPlanCoroutine's name for [runningModules]: dropping a module lets its next sync start at once. */
  val cache: MutableSet<String>
    get() = runningModules

  /** AiPlanCoroutine's name for [sync]. */
  suspend fun throttleLock(module: String, force: Boolean, pullFirst: Boolean): SyncStatus = sync(module, force, pullFirst)

  /** A record of [module] changed (util6.AppUtils): its sync runs shortly, see [schedule]. */
  fun requestSync(module: String) {
    handler.post { schedule(module) }
  }

  /**
   * The data sync at start (DataSyncStarter): pulls and pushes every module, then tells [onFinished]
   * on the main thread whether all of them synced.
   */
  fun requestSync(onFinished: (Boolean) -> Unit) {
    launch {
      var success = true
      for (module in syncs.modules()) {
        if (sync(module, false, true) !is Synced) {
          success = false
        }
      }
      withContext(Dispatchers.Main) { onFinished(success) }
    }
  }

  /**
   * Schedules a sync of the module in two seconds, replacing a sync that is still pending.
   */
  fun schedule(module: String) {
    val pending = pendingTasks[module]
    if (pending != null) {
      handler.removeCallbacks(pending)
      pendingTasks.remove(module)
    }
    // The runnable fires on the main looper, but the sync is launched on IO, with force and
    // pullFirst both false.
    val task = Runnable { launch { sync(module, false, false) } }
    pendingTasks[module] = task
    // Calling schedule at 0 ms and 1500 ms cancels the first task, so a single sync runs at 3500
    // ms.
    handler.postDelayed(task, 2000L)
  }

  override val coroutineContext: CoroutineContext
    get() = Dispatchers.IO

  suspend fun pullChanges(module: String): SyncResult {
    val sync = syncs.findByModule(module) ?: return SyncResult.NotFound
    // Pulls again while the remote asks for another round, at most 20 times
    var attempt = 0
    var result: SyncResult
    do {
      attempt++
      result = sync.pull()
    } while (result is SyncResult.Retry && attempt < 20)
    return result
  }

  suspend fun pushActions(module: String): SyncResult {
    val sync = syncs.findByModule(module) ?: return SyncResult.NotFound
    val dao = RoomActions.actionDatabase.actionDao()
    var result: SyncResult = SyncResult.Success
    var attempt = 0
    while (true) {
      attempt++
      val ids = LinkedHashSet<Int>()
      val actions = ArrayList<RoomAction>()
      val seen = ArraySet<String>()
      // Keeps only the latest action per related id, carrying the number of its duplicates
      for (action in dao.getActionsByType(module)) {
        val relatedId = action.relatedID
        if (!seen.contains(relatedId)) {
          // The row returned here is kept. Its id excludes it from the duplicate count and the
          // delete.
          val latest = RoomActions.findAction(module, relatedId)
          if (latest != null) {
            val id = latest.actionID
            // The count is read before deleteDuplicates, because those rows are gone afterwards.
            val count = dao.countDuplicates(module, relatedId, id)
            dao.deleteDuplicates(module, relatedId, id)
            ids.add(id)
            // The query returns every duplicate row, so seen makes each related id get handled
            // once.
            seen.add(relatedId)
            actions.add(latest.copy(deleteAll = count))
          }
        }
      }
      if (actions.size > 0) {
        // Kept rows are deleted by id only inside the upload's callback (CallbackDispatcher kind 14), once the server took them.
        sync.uploadActions(actions, CallbackDispatcher(LinkedHashSet(ids.map { it.toString() }), 14))
        break
      }
      if (result !is SyncResult.Retry || attempt >= 3) {
        return result
      }
    }
    // Any rows of this type still stored after the push turn the result into Retry.
    if (dao.countByType(module) > 0) {
      return SyncResult.Retry
    }
    return result
  }

  /**
   * The whole action sync (ai.plan.CoroutineTask kind 23): every module, pulled first, then [callback]
   * with the user data, as UserInfoSync.sync does for the user-data modules.
   */
  suspend fun sync(callback: (Any) -> Unit) {
    for (module in syncs.modules()) {
      sync(module, false, true)
    }
    callback(app.user.UserPrefs)
  }

  suspend fun sync(module: String, force: Boolean, pullFirst: Boolean): SyncStatus {
    // Policy is checked before connectivity. blocked is null only when both pass.
    val blocked: SyncBlocked? = if (!SyncPolicy.isSyncAllowed()) {
      SyncNotAllowed
    } else {
      val manager = AppContext.get().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
      val activeNetworkInfo: NetworkInfo? = try {
        manager.activeNetworkInfo
      } catch (e: Exception) {
        e.printStackTrace()
        null
      }
      if (activeNetworkInfo == null || !activeNetworkInfo.isAvailable) NoNetwork else null
    }
    if (blocked != null) {
      return blocked
    }
    val started = synchronized(runningModules) { runningModules.add(module) }
    if (!started) {
      if (!force) {
        return AlreadyRunning
      }
      // schedule is called on Main because it posts to the main-looper handler and mutates
      // pendingTasks. The forced call still reports AlreadyRunning.
      return withContext(Dispatchers.Main) {
        schedule(module)
        AlreadyRunning
      }
    }
    // A failed pull skips the push entirely.
    if (pullFirst && pullChanges(module) !is SyncResult.Success) {
      synchronized(runningModules) { runningModules.remove(module) }
      finishedNotifier.dispatch(module)
      return PullFailed
    }
    if (pushActions(module) !is SyncResult.Success) {
      synchronized(runningModules) { runningModules.remove(module) }
      finishedNotifier.dispatch(module)
      return PushFailed
    }
    synchronized(runningModules) { runningModules.remove(module) }
    finishedNotifier.dispatch(module)
    return Synced
  }
}
