/*
 * Coordinates per-type syncing of locally stored actions on a two-thread pool. syncAction first
 * rejects the call when there is no login or no network, then marks the type in inFlightActions,
 * then either uploads pending actions through executeSync or checks the module's token through
 * validateSyncToken. A second call for a type that is already in flight gets AlreadySyncing, or,
 * when shouldRefreshList is set, suspends on the main thread until a result keyed by that type
 * appears on uploadResults. Every access to inFlightActions synchronizes on the set, and the type
 * is removed from it in a finally block.
 */
package app.sync

import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Handler
import android.os.Looper
import app.account2.AccountKeys.ACCOUNT
import app.lanvafen.sync.ActionStore
import app.config3.TagLogger
import app.events.SyncEvents
import app.mainthread.MainThreadHelper
import app.outcome.NeedsRetry
import app.outcome.NoModule
import app.outcome.SyncOutcome
import app.outcome.TokenChecked
import app.preferences.PrefsHolder
import app.preferences.SharedPrefs
import app.result.ActionsSynced
import app.result.AlreadySyncing
import app.result.ExerciseItem
import app.result.NoNetwork
import app.result.NotLoggedIn
import app.result.TokenValidated
import account.AccountManager
import app.billing2.UserDataStore
import java.util.concurrent.Executors
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

internal object SyncManager : CoroutineScope, PrefsHolder {

    /**
     * Coroutines launched in this scope run on the fixed pool below, not on the caller's thread.
     */
    override val coroutineContext: CoroutineContext
        get() = dispatcher

    private val pendingEvents = SyncEvents(2)

    @JvmField
    internal val mainHandler = Handler(Looper.getMainLooper())

    @JvmField
    internal val dispatcher = Executors.newFixedThreadPool(2, NamedThreadFactory(0)).asCoroutineDispatcher()

    @JvmField
    internal val uploadResults = SyncEvents(2)

    private val lastResults = LinkedHashMap<String, Any>()

    /**
     * Holds the types whose sync is running, so a type counts as busy from its add in syncAction
     * until the remove in finally.
     */
    @JvmField
    internal val inFlightActions = LinkedHashSet<String>()

    override fun getPrefs(): SharedPrefs {
        return SharedPrefs.get("DataSync")
    }

    /**
     * 重置同步状态
     * @param clearActions 是否同时清空本地动作
     */
    fun reset(clearActions: Boolean) {
        // Clearing the DataSync preferences also drops last_sync_token_null, so validateSyncToken
        // then falls back to 0.
        getPrefs().clearAll()
        if (clearActions) {
            ActionStore.deleteAll()
        }
    }

    suspend fun retry(
        type: String,
        set: LinkedHashSet<String>,
        list: ArrayList<Any>,
    ) {
        // The caller passes empty containers and reads what collectPending put into them
        // afterwards.
        ActionStore.collectPending(type, set, list)
    }

    @JvmStatic
    suspend fun syncAction(
        type: String,
        shouldRefreshList: Boolean,
        forceProbe: Boolean,
    ): ExerciseItem {
        if (TagLogger.enabled) {
            ACCOUNT.debug(type)
        }
        if (TagLogger.enabled) {
            ACCOUNT.debug(type)
        }

        // 未登录或无网络时直接返回对应结果
        val blocked: ExerciseItem? = if (!AccountManager.isLoggedIn) {
            if (TagLogger.enabled) {
                ACCOUNT.debug(type)
            }
            NotLoggedIn
        } else {
            val manager = MainThreadHelper.getMainContext().getSystemService("connectivity") as ConnectivityManager
            val networkInfo: NetworkInfo? = try {
                manager.activeNetworkInfo
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            // 无网络不进行同步
            if (networkInfo == null || !networkInfo.isAvailable) {
                if (TagLogger.enabled) {
                    ACCOUNT.debug(type)
                }
                NoNetwork
            } else {
                null
            }
        }
        if (blocked != null) {
            return blocked
        }

        // add returns false when the type is already present, so checking and marking happen as
        // one atomic step; of two concurrent "steps" calls, only the first gets past this point.
        if (synchronized(inFlightActions) { !inFlightActions.add(type) }) {
            if (TagLogger.enabled) {
                ACCOUNT.debug(type)
            }
            if (!shouldRefreshList) {
                return AlreadySyncing
            }
            // 在主线程等待正在进行的同步结果
            return withContext(Dispatchers.Main) {
                // An observer of kind 0 keyed by this type resumes cont with the first matching
                // result and then unregisters itself.
                suspendCancellableCoroutine<ExerciseItem> { cont ->
                    uploadResults.observeForever(ResultObserver(0, type, cont))
                }
            }
        }

        // Marked above before syncing so a concurrent call for the same type takes that branch;
        // cleared when the sync ends, whether it returns or throws.
        try {
            // The SyncOutcome from executeSync is not passed on; the caller gets ActionsSynced
            // whenever executeSync returns without throwing.
            if (!forceProbe) {
                executeSync(type)
                if (TagLogger.enabled) {
                    ACCOUNT.debug(type)
                }
                return ActionsSynced
            }

            validateSyncToken(type)

            if (TagLogger.enabled) {
                ACCOUNT.debug(type)
            }

            return TokenValidated
        } finally {
            synchronized(inFlightActions) { inFlightActions.remove(type) }
        }
    }

    suspend fun validateSyncToken(
        type: String,
    ): TokenChecked {
        // For an unknown type no token is probed and TokenChecked is still returned.
        val module = UserDataStore.modules.find(type)
        if (module == null) {
            if (TagLogger.enabled) {
                ACCOUNT.debug(type)
            }
            return TokenChecked
        }
        // 没有 token 时读取 last_sync_token_null
        val token = module.loadSyncToken() ?: getPrefs().getLong("last_sync_token_null", 0L)
        // When there is no stored token and the preference is absent, the value checked is 0.
        module.checkSyncToken(token)
        return TokenChecked
    }

    suspend fun executeSync(
        type: String,
    ): SyncOutcome {
        val module = UserDataStore.modules.find(type)
        if (module == null) {
            if (TagLogger.enabled) {
                ACCOUNT.debug(type)
            }
            return NoModule
        }

        // Starting at NeedsRetry guarantees that the loop body runs at least once.
        var outcome: SyncOutcome = NeedsRetry
        var attempt = 0
        // 本地仍有该类型动作时最多重试 5 次
        while (outcome is NeedsRetry && attempt < 5) {
            attempt++
            val set = LinkedHashSet<String>()
            val list = ArrayList<Any>()
            retry(type, set, list)
            // An empty list leaves outcome at NeedsRetry, so with nothing pending the loop
            // collects five times and returns NeedsRetry.
            if (list.isNotEmpty()) {
                val uploaded = module.upload(set, list)
                // If actions of this type remain in the store after the upload, another attempt is
                // made; otherwise the module's own outcome is taken, and that outcome may itself
                // be NeedsRetry.
                outcome = if (ActionStore.countByType(type) > 0) NeedsRetry else uploaded
            }
            if (TagLogger.enabled) {
                ACCOUNT.debug("$outcome")
            }
        }
        // After the fifth attempt the result can still be NeedsRetry.
        return outcome
    }
}
