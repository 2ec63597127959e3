/*
 * These are private suspend jobs, each wrapping one device, account, plan, config, tracker or
 * content step around shared singletons such as AccountDataStore, MyPlanCloud, MyPlanManager,
 * RemoteConfig and TrackScheduler. Callback-based APIs are bridged with
 * suspendCancellableCoroutine, so the job suspends until the callback resumes it with a result or
 * an exception. Most jobs change the global state of those singletons directly, and some run a
 * fixed order of steps on it. Nothing in the file calls any of these jobs.
 */
package app.coroutines

import accountdata.AccountDataStore
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.google.gson.Gson
import config.RemoteConfig
import core.AppContext
import datasync.DataSyncManager
import deviceapi.ResultCallback
import devicemodel.ReportRequest
import devicemodel.ReportResult
import devicemodel.ReportSuccess
import identity.DeviceIdentity
import java.io.File
import java.io.FileOutputStream
import java.util.HashMap
import java.util.HashSet
import java.util.TimeZone
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import life.enerjoy.justfit.app.track.TrackScheduler
import myplan.MyPlanCloud
import app.myplan.MyPlanManager
import myplanmodel.MyPlanWorkoutItemData
import org.json.JSONObject
import parrot.ParrotDatabase
import parrotmodel.ParrotStrings
import profile.ProfileRepository
import remotesync.RemoteSync
import session.UserSession
import startup.StartupSync
import stats.StatsRepository
import syncmodule.CloudSyncModule

/**
 * 作业：向服务端上报设备标识及时区，服务端确认后清空本地记录并刷新
 */
@Suppress("unused")
private suspend fun registerPendingPush() {
    val repository = DeviceRegistration.repository
    val deviceKey = DeviceRegistration.deviceKey()
    val result = suspendCancellableCoroutine<ReportResult> { cont ->
        val currentTimeMillis = System.currentTimeMillis()
        // 当前时区相对 UTC 的小时数
        val tz = (TimeZone.getDefault().getOffset(currentTimeMillis) / 3600000L).toInt()
        val field = ReportRequest(deviceKey, tz)
        repository.service.report(field)
            .enqueue(ResultCallback(cont))
    }
    // Local records are deleted and refreshed only when the reply is a ReportSuccess with accepted
    // set; any other result leaves them in place.
    if (result !is ReportSuccess) return
    if (!result.accepted) return
    DeviceRegistration.database().recordDao().deleteAll()
    DeviceRegistration.refresh()
}

@Suppress("unused")
private suspend fun flushEventsTask() {
    StartupSync.run()
}

/**
 * 作业：同步数据
 * 已有账号时直接返回该账号；否则重置并把匿名账号的数据迁移到当前账号后再同步
 */
@Suppress("unused")
private suspend fun syncUserDataTask(): Any? = suspendCancellableCoroutine { cont ->
    val onFinish: (Any?) -> Unit = { cont.resume(it) }
    // If an account already exists, the job resumes with it at once and skips the reset and
    // migration below.
    val account = AccountDataStore.currentAccount()
    if (account != null) {
        onFinish(account)
    } else {
        // 重置数据
        DataSyncManager.pendingTasks.clear()
        // 重置匿名账号
        UserSession.reset()
        // 读取匿名账号下各模块的数据
        val map = HashMap<String, HashMap<String, Any>>()
        // Only modules of type CloudSyncModule are read, each under the fixed anonymous id rather
        // than the current user.
        DataSyncManager.registry.modules.filterIsInstance<CloudSyncModule>().forEach {
            map[it.moduleKey()] = AccountDataStore.loadModuleData(it.moduleKey(), "kAccountAnonymousID")
        }
        // 非空的数据写入当前账号并标记为待同步
        map.forEach { (key, value) ->
            if (value.isNotEmpty()) {
                // UserSession.reset() ran earlier, so userId() here is the id after the reset;
                // empty module maps are neither copied nor marked dirty.
                AccountDataStore.saveModuleData(key, UserSession.userId(), value)
                AccountDataStore.setModuleDirty(key, true)
            }
        }
        // The caller stays suspended until the sync callback passes its result.
        AccountDataStore.sync { onFinish(it) }
    }
}

/**
 * 作业：同步账号数据
 */
@Suppress("unused")
private suspend fun syncAccountTask(): Any? = suspendCancellableCoroutine { cont ->
    AccountDataStore.sync { cont.resume(it) }
}

/**
 * 作业：重新拉取远端数据
 */
@Suppress("Unused")
private suspend fun resetMainSyncTask(): Any? = suspendCancellableCoroutine { cont ->
    val finish: (Any?) -> Unit = { cont.resume(it) }
    // A failure in pull() is rethrown to the awaiting caller through resumeWithException instead
    // of ending inside the launched coroutine.
    val onException: (Exception) -> Unit = { cont.resumeWithException(it) }
    // 取消尚未执行的延迟任务
    RemoteSync.handler.removeCallbacksAndMessages(null)
    RemoteSync.launch {
        try {
            finish(RemoteSync.pull())
        } catch (e: Exception) {
            onException(e)
        }
    }
}

/**
 * 作业：备份今天之前的计划项并重置计划
 */
@Suppress("Unused")
private suspend fun clearPlansTask() {
    // 取消进行中的请求
    for (call in MyPlanCloud.pendingCalls.values) {
        call.cancel()
    }
    MyPlanCloud.pendingCalls.clear()
    // Only days from 1 up to currentDay minus one are backed up; with currentDay 4 that is days 1,
    // 2 and 3, not day 4.
    MyPlanManager.state.value.items.filter {
        val currentDay = MyPlanManager.currentDay()
        it.day in 1 until currentDay
    }.forEach {
        val day = it.day
        val dayPlan = MyPlanManager.dayPlan(day)
        // 备份数据
        val value = MyPlanWorkoutItemData(
            it.completed, it.replaced, it.duration, it.type.name, it.workout, day, it.date.time, it.level.value
        )
        val json = Gson().toJson(value)
        // Each backup goes under its day's planId with the key "item_" plus dayKey(day), as a
        // JSONObject parsed from the Gson output.
        MyPlanCloud.putItem(dayPlan.planId, "item_" + MyPlanCloud.dayKey(day), JSONObject(json))
    }
    val workouts = HashSet<Any?>()
    // The loop stops at the first item whose day is after currentDay, so items after it in the
    // list are not visited.
    for (item in MyPlanManager.state.value.items) {
        if (item.day > MyPlanManager.currentDay()) {
            break
        }
        workouts.add(item.workout.key())
    }
    // archivedDay and migrated are set before reload(), notifyChanged() and upload() run on the
    // new state.
    MyPlanManager.archivedDay = MyPlanManager.currentDay()
    MyPlanCloud.migrated = true
    MyPlanCloud.pendingCalls.clear()
    MyPlanManager.reload()
    MyPlanManager.notifyChanged()
    MyPlanCloud.upload()
}

@Suppress("Unused")
private suspend fun refreshPlansTask() {
    try {
        // An exception from any of these three calls is swallowed, and the calls after the failing
        // one are skipped.
        MyPlanManager.reload()
        MyPlanManager.notifyChanged()
        MyPlanCloud.upload()
    } catch (e: Exception) {
        // 刷新失败时忽略
    }
}

@Suppress("Unused")
private suspend fun resetPlanFlagTask() {
    MyPlanCloud.syncAll()
}

@Suppress("Unused")
private suspend fun resetBoostTask() {
    StatsRepository.refresh(false)
}

@Suppress("Unused")
private suspend fun resetBioTask() {
    ProfileRepository.sync()
}

@Suppress("Unused")
private suspend fun refreshAccountConfigTask() {
    RemoteConfig.fetch()
    // isFetching is reset only after fetch() returns; if fetch() throws, the flag is left as it
    // was.
    RemoteConfig.isFetching = false
}

@Suppress("Unused")
private suspend fun fetchAccountConfigTask(): Any? = RemoteConfig.fetch()

@Suppress("Unused")
private suspend fun waitForCompletionTask(count: Int): Boolean = count > 0

/**
 * 作业：延迟后提交Trackers上报事件
 */
@Suppress("unused")
private suspend fun flushTrackerEventsTask() {
    delay(2000L)
    // The pending flag is cleared and the flush runs under the same lock, after a two-second
    // delay.
    synchronized(TrackScheduler.lock) {
        TrackScheduler.eventsPending = false
        TrackScheduler.flushEvents()
    }
}

/**
 * 作业：延迟后提交Trackers上报日志
 */
@Suppress("unused")
private suspend fun flushTrackerLogsTask() {
    delay(2000L)
    synchronized(TrackScheduler.lock) {
        TrackScheduler.logsPending = false
        TrackScheduler.flushLogs()
    }
}

@Suppress("Unused")
private suspend fun checkAccountTask() {
    DeviceIdentity.load()
}

/**
 * 导入DB：本地尚无内容时，将内置的 parrot_content.db 导入
 */
@Suppress("Unused")
private suspend fun importParrotContentTask() {
    // The import runs only when the string table has no rows.
    if (ParrotDatabase.getInstance().stringDao().count() > 0) return
    try {
        // The asset is first copied to a cache file, because SQLiteDatabase.openDatabase needs a
        // file path.
        val tempDbFile: File = File(AppContext.get().cacheDir, "import_parrot_content.db")
        AppContext.get().assets.open("parrot_content.db").use { input ->
            FileOutputStream(tempDbFile).use { output ->
                input.copyTo(output)
            }
        }
        val db = SQLiteDatabase.openDatabase(tempDbFile.absolutePath, null, SQLiteDatabase.OPEN_READONLY)
        // key is wrapped in backticks because it is an SQL keyword.
        val columns = arrayOf("language", "`key`", "value", "update_unix")
        val cursor: Cursor = db.rawQuery("SELECT ${columns.joinToString(", ")} FROM strings", null)
        val contents = buildList {
            if (cursor.moveToFirst()) {
                do {
                    // Columns 0 to 2 follow the order of the columns array: language, key, value.
                    val language = cursor.getString(0)
                    val key = cursor.getString(1)
                    val value = cursor.getString(2)
                    add(ParrotStrings.create(language, key, value))
                } while (cursor.moveToNext())
                cursor.close()
            }
        }
        db.close()
        tempDbFile.delete()
        // Rows are inserted only if some were read; any exception during the copy, query or insert
        // is swallowed.
        if (contents.isNotEmpty()) {
            ParrotDatabase.getInstance().stringDao().insertAll(contents)
        }
    } catch (e: Exception) {
        // 导入失败时忽略
    }
}
