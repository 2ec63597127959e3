/*
 * Runs one of many unrelated small jobs through a single function object. Each ThunkDispatcher
 * pairs a target with a case number, and invoke() casts the target to the type that case expects
 * and does that case's work. The jobs include navigation and dialog triggers, per-account store
 * and options lookup, HTTP API construction, saved-state capture and delivery of invalidated
 * observed values to callbacks. Cases run only for their effect return Unit, and the rest return
 * what they build, a number, a flag or null. A target whose type does not match its case number
 * fails at the cast when invoke() runs, not at construction.
 */
package app.dispatch3

import androidx.lifecycle.*

import app.lanvafen.sync.ActionStore
import android.database.sqlite.SQLiteOpenHelper
import android.util.Base64
import androidx.lifecycle.a0_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelStoreOwner
import appcontext.AppContext
import app.provider.AppLogger
import clock.TimeProvider
import com.bumptech.glide.f_2
import download.DownloadApi
import download.DownloadRequest
import download.ETagInterceptor
import androidx.compose.runtime.State
import geometry.Point
import holders.RefHolder
import app.pridetro.storage.CloudPrideTroRepository
import app.pridetro.storage.IssueRenewInfoStore
import pridetro.IssueStatusStore
import app.pridetro.storage.ServiceImpl
import java.time.DayOfWeek
import java.time.LocalTime
import kotlin.collections.O_2
import life.enerjoy.justfit.R
import life.enerjoy.justfit.feature.heart.HeartResultFragment
import life.enerjoy.justfit.lanvafen.plan.detail.WSPlanDetailFragment
import life.enerjoy.justfit.lanvafen.recipe.WSRecipeSetFragment
import life.enerjoy.justfit.lanvafen.sync.action.ActionDatabase_Impl
import app.config3.LoggingInterceptor
import navigation.FragmentNav
import okhttp3.OkHttpClient
import optionfiles.OptionsFile
import options.OptionsProvider
import app.plan.ui.PlanPauseDialog
import app.plan.ui.PlanFragment
import app.plan.ui.PlanViewModel
import app.lambdas2.PlanTabFragment
import pointer.PointerAnchor
import prefs.LaterChoice
import ratealert.decision.RateAlertPolicy as PrefsHolder
import prefstore.PrefStore
import app.coroutines.LocalData
import app.coroutines.LocalRule
import app.coroutines.PushAlarmScheduler
import ratealert.RateAlertHandler
import app.config.remote.ConfigApi
import app.config.remote.RemoteConfigDownload
import requests.PauseRequests
import retrofit2.Retrofit
import review.PromptStorage
import review.preferences
import app.review2.TrustpilotPrompt
import app.review3.TrustpilotPromptDialog
import saveable.SearchUiState
import saveable.SavedStateHolder as ValueState
import session.db.SeparatedDbCache
import app.compose3.WorkoutDoneShareFragment
import app.util11.SharedUtils
import app.preferences.SharedPrefs
import snapshot.LockSet
import snapshot.ObservedScopeMap
import sqlite.DatabaseOpenHelper
import sqlite.DatabaseOpenHelperFactory
import app.main.actions.ActivityTemplateState

/**
 * A no-argument function whose work is chosen by [caseId]; [target] is the object that work applies to.
 */
class ThunkDispatcher(@JvmField val target: Any?, @JvmField val caseId: Int) : () -> Any? {
    /**
     * Every branch that casts target uses as, so a target of the wrong type throws
     * ClassCastException. Case 17 returns target as it is. Any caseId outside 0 to 28, including a
     * negative one, reaches the else branch, which wraps the target as an ActionDatabase_Impl in a
     * new ActionStore.
     */
    override fun invoke(): Any? = when (caseId) {
        0 -> with(target as DeviceAuthHelper) {
            // The task is only submitted to the helper's executor, and the case returns at once
            // without waiting for it.
            executor().submit(DeviceAuthTask(this))
            Unit
        }
        1 -> with(target as HeartResultFragment) {
            // Adds up the width of each zone. For example, zones 50–60 and 60–75 give 10 + 15 =
            // 25f, and no zones give 0f.
            var totalRange = 0.0
            for (zone in zones) {
                totalRange += (zone.max - zone.min).toDouble()
            }

            totalRange.toFloat()
        }
        2 -> with(target as PointerAnchor) {
            // A mapped value comes back only when the packed position differs from this fixed
            // value and Point.isInvalid also rejects it. Otherwise the result is null.
            if (((positionState.value as Point).packedValue != 9205357640488583168L) &&
                !Point.isInvalid((positionState.value as Point).packedValue)
            ) {
                mapper.map((positionState.value as Point).packedValue)
            } else {
                null
            }
        }
        3 -> with(target as PlanViewModel) {
            // The banner flag's observer (type 0) takes a text; an empty one reloads the week plan (was postValue(Unit)).
            bannerFlagListener.onChanged("")
            Unit
        }
        4 -> with(target as PlanFragment) {
            val plans = planViewModel.plans()
            // The emptiness check is needed because all { } is true for an empty list, so without
            // it a user with no plans would be shown the pause dialog.
            if (plans.isNotEmpty()) {
                val allPaused = plans.all { it.paused }

                if (allPaused) {
                    PlanPauseDialog.show(PauseRequests.create(false))
                }
            }
            Unit
        }
        5 -> with(target as DatabaseOpenHelperFactory) {
            val helper: SQLiteOpenHelper = DatabaseOpenHelper(context, name, RefHolder(6), callback)
            // The factory's write-ahead-logging setting is applied to the new helper before it is
            // returned, so the caller gets it already configured.
            helper.setWriteAheadLoggingEnabled(writeAheadLoggingEnabled)
            helper
        }
        6 -> with(target as PlanTabFragment) {
            f_2.J(FragmentNav.navController(this), R.id.planTabFragment)
            Unit
        }
        // Cases 7 to 10 each look up the current account's database in SeparatedDbCache and return
        // one store from it. account!! throws NullPointerException when no account is set.
        7 -> with(target as CloudPrideTroRepository) { SeparatedDbCache.database(account!!.id).chanceStore() }
        8 -> with(target as IssueRenewInfoStore) { SeparatedDbCache.database(account!!.id).renewInfoStore() }
        9 -> with(target as IssueStatusStore) { SeparatedDbCache.database(account!!.id).statusStore() }
        10 -> with(target as ServiceImpl) { SeparatedDbCache.database(account!!.id).serviceStore() }
        11 -> with(target as RemoteConfigDownload) {
            val builder = OkHttpClient.Builder().apply {
                a(AppLogger.loggingInterceptor as LoggingInterceptor)
                b(15L)
                c(15L)
                d(15L)
            }

            val okHttpClient = OkHttpClient(builder)
            val scheme = remoteConfigDownloadUrl.split("://")
            val normalizedUrl = if (scheme.size == 2) {
                // substringBefore returns the whole remainder when it has no slash, so the next
                // check turns a URL with no path into null. A URL with an empty host also gives
                // null, and so does one that a second "://" splits into more than two parts.
                val cleanedPath = scheme[1].substringBefore('/', scheme[1])
                if (cleanedPath.isNotEmpty() && cleanedPath != scheme[1]) {
                    scheme[0] + "://" + cleanedPath
                } else {
                    null
                }
            } else {
                null
            }

            // When no base URL can be derived, the case returns null instead of an API, so callers
            // must handle a missing ConfigApi.
            if (normalizedUrl != null) {
                Retrofit.Builder()
                    .baseUrl(normalizedUrl)
                    .client(okHttpClient)
                    .build()
                    .create(ConfigApi::class.java)
            } else {
                null
            }
        }
        12 -> with(target as SearchUiState) {
            // Saving requires a value, and a null value throws IllegalArgumentException.
            saver.save(this, value ?: throw IllegalArgumentException("Value should be initialized"))
        }
        13 -> with(target as ValueState) {
            O_2.c<String, Any?>()
            val options = SharedUtils.bundleOf()
            // performSave fills the new bundle from the registry. An empty bundle is returned as
            // null, so callers see nothing to save rather than an empty container.
            registry.performSave(options)
            if (options.isEmpty) null else options
        }
        14 -> with(target as WSPlanDetailFragment) {
            FragmentNav.navController(this).navigateUp()
            Unit
        }
        15 -> with(target as OptionsProvider) {
            val lock = OptionsProvider.lock
            val key = account!!.id
            val cache = OptionsProvider.cache
            // Double-checked lookup: the unlocked read serves the common hit, and the read is
            // repeated inside the lock so that two threads missing at once still create only one
            // OptionsFile per account id.
            var options = cache[key]
            if (options == null) {
                synchronized(lock) {
                    options = cache[key]
                    if (options == null) {
                        val bytes = key.toByteArray(Charsets.UTF_8)
                        // The URL-safe Base64 alphabet uses - and _ in place of + and /, so the
                        // account id cannot add a path separator to the file name.
                        val fileName = "ts_separate_" + Base64.encodeToString(bytes, Base64.URL_SAFE) + ".options"
                        val created = OptionsFile(fileName)
                        options = created
                        cache[key] = created
                    }
                }
            }
            options
        }
        16 -> with(target as LockSet) {
            // Delivery repeats while drainChanges() returns true, so changes that arrive during
            // callbacks are handled in a later pass.
            do {
                synchronized(lock) {
                    // The notifying flag guards against re-entry. Because synchronized is
                    // reentrant, a callback that reaches this case on the same thread skips the
                    // inner pass instead of walking the maps again mid-iteration.
                    if (!notifying) {
                        notifying = true
                        try {
                            val content = scopeMaps.content
                            val size = scopeMaps.size
                            for (index in 0 until size) {
                                val scopeMap = content[index] as ObservedScopeMap
                                val invalidated = scopeMap.invalidated
                                val onChanged = scopeMap.onChanged
                                val elements = invalidated.elements
                                val metadata = invalidated.metadata
                                // Walks the set's metadata groups and passes every occupied slot to the callback.
                                val lastIndex = metadata.size - 2
                                // Each metadata Long holds eight one-byte slot entries. lastIndex
                                // is metadata.size - 2, so the last Long is never read, and a set
                                // with fewer than two Longs is skipped.
                                if (lastIndex >= 0) {
                                    var group = 0
                                    while (true) {
                                        var slots = metadata[group]
                                        // When this mask test comes out equal, the whole group is
                                        // skipped without reading its slots.
                                        if ((((slots.inv() shl 7) and slots) and -9187201950435737472L) != -9187201950435737472L) {
                                            // count is 8 for every group before lastIndex and 7
                                            // for the group at lastIndex. With group 3 and
                                            // lastIndex 5, (3 - 5).inv() is 1, and 1 ushr 31 is 0.
                                            // With group 5, 0.inv() is -1, and -1 ushr 31 is 1.
                                            val count = 8 - ((group - lastIndex).inv() ushr 31)
                                            for (slot in 0 until count) {
                                                // A low byte under 128 counts as occupied, and its
                                                // element sits at group * 8 + slot, so group 2, slot
                                                // 3 reads elements[19].
                                                if ((slots and 0xffL) < 128L) {
                                                    onChanged.invoke(elements[(group shl 3) + slot])
                                                }
                                                slots = slots shr 8
                                            }
                                            // A count of 7 occurs only at lastIndex, so this break
                                            // ends the walk after the last group has been scanned.
                                            if (count != 8) {
                                                break
                                            }
                                        }
                                        // Groups skipped by the mask test also reach this check,
                                        // so the walk still stops at lastIndex.
                                        if (group == lastIndex) {
                                            break
                                        }
                                        group++
                                    }
                                }
                                // Each invalidated set is cleared after its callbacks run, so the
                                // same values are not delivered again on the next pass.
                                invalidated.clear()
                            }
                        } finally {
                            // The flag is reset in finally so that a callback that throws does not
                            // block later notifications.
                            notifying = false
                        }
                    }
                }
            } while (drainChanges())
            Unit
        }
        17 -> target
        18 -> with(target as RateAlertHandler) {
            // The show time is recorded before the handler is invoked with LaterChoice.
            PrefsHolder.lastShownTime = TimeProvider.now()
            invoke(LaterChoice)
            Unit
        }
        19 -> with(target as DayOfWeek) {
            val context = AppContext.get()
            // Reads the stored time for this day under "reminder_time_" plus the day name. A
            // missing or unparsable entry falls back to the current time.
            val time = try {
                LocalTime.parse(
                    SharedPrefs.get("plan_schedule_reminder").getString("reminder_time_" + name, "")
                )
            } catch (ignored: Exception) {
                null
            }
                ?: LocalTime.now()
            // For MONDAY the tag is "plan_schedule_MONDAY".
            val tagInstance = "plan_schedule_" + name
            // The rule is built, but only its tag values reach the scheduler: the day's reminder is cancelled, as
            // PlanScheduleReminder.setReminderTime(day, false) does (MyPlanManager2.syncReminders clears every day first).
            val data = LocalData(LocalRule(time), "plan_schedule", tagInstance)
            PushAlarmScheduler.cancelAlarm(context, data.relatedId, data.type)
            Unit
        }
        // Any Number value is converted to Float, and a value of any other type throws
        // ClassCastException.
        20 -> with(target as State<*>) { (value as Number).toFloat() }
        21 -> with(target as WSRecipeSetFragment) {
            FragmentNav.navController(this).navigateUp()
            Unit
        }
        22 -> with(target as LiveData<Any?>) {
            this.n = null
            Unit
        }
        23 -> a0_2.k(target as ViewModelStoreOwner)
        // Returns the "promptShown" flag, with a missing flag read as false. Unlike case 25, this
        // case never writes the flag.
        24 -> with(target as TrustpilotPrompt) {
            ((module.storage.value as PromptStorage).preferences.store as PrefStore).getBoolean("promptShown", false)
        }
        25 -> with(target as TrustpilotPromptDialog) {
            val storage = prompt.module.storage.value as PromptStorage
            // Testing and setting the flag under the storage's monitor makes the test-and-set
            // atomic among callers that lock the same storage, so only one of them gets true.
            val firstShow = synchronized(storage) {
                if ((storage.preferences.store as PrefStore).getBoolean("promptShown", false)) {
                    false
                } else {
                    (storage.preferences.store as PrefStore).putBoolean("promptShown", true)
                    true
                }
            }
            // launch() runs after the lock is released, and only for the caller that set the flag.
            if (firstShow) {
                prompt.launch()
            }
            Unit
        }
        26 -> with(target as ActivityTemplateState) { provider.get() }
        27 -> with(target as DownloadRequest) {
            val builder = OkHttpClient.Builder().apply {
                // The interceptor receives this request's eTag together with saveETag.
                a(ETagInterceptor(eTag, saveETag))
                b(60L)
                c(60L)
                d(60L)
            }

            val okHttpClient = OkHttpClient(builder)
            // Derives the base URL the same way as case 11. A URL without a path or host returns
            // null instead of a DownloadApi.
            val scheme = downloadUrl.split("://")
            val normalizedUrl = if (scheme.size == 2) {
                val cleanedPath = scheme[1].substringBefore('/', scheme[1])
                if (cleanedPath.isNotEmpty() && cleanedPath != scheme[1]) {
                    scheme[0] + "://" + cleanedPath
                } else {
                    null
                }
            } else {
                null
            }

            if (normalizedUrl != null) {
                Retrofit.Builder()
                    .baseUrl(normalizedUrl)
                    .client(okHttpClient)
                    .build()
                    .create(DownloadApi::class.java)
            } else {
                null
            }
        }
        28 -> with(target as WorkoutDoneShareFragment) {
            close()
            Unit
        }
        else -> with(target as ActionDatabase_Impl) { ActionStore(this) }
    }
}
