/*
 * Process-wide state for the current activity template and the user's participation in it. The
 * template LiveData comes from the workout repository's template flow. refresh derives joined and
 * progressCount from the user data store's list of joined names and its per-activity progress map.
 * The init block runs on first access and attaches observers to the template, the user data and
 * sync events. getPrefs supplies the preferences file where the dialog stores its shown flag.
 */
package app.activitytemplate

import androidx.lifecycle.*

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.a0_2
import boxlayout.StateObserverLambda
import logging.DebugLog
import app.coroutine4.EventLiveData
import kotlin.collections.H_2
import kotlin.collections.O_2
import app.compose.FunctionObserver
import app.preferences.PrefsHolder
import app.preferences.SharedPrefs
import repositories.Repositories
import app.util4.UserInfoKey
import sync.SyncEvents
import app.workout.sync.WorkoutRepository
import activity.template.ActivityTemplateJson
import app.billing2.UserDataStore

object ActivityTemplateState : PrefsHolder {
    @JvmField
    var cachedIndex: Int = 0

    @JvmField
    var cachedCount: Int = 0

    @JvmField
    val joined = MutableLiveData(false)

    @JvmField
    val progressCount = MutableLiveData(-1)

    /** Whether the template's guide was shown in this run (the template page watches it; the guide dialog checks it). */
    @JvmField
    val isGuideShown = MutableLiveData<Boolean>()

    @JvmField
    val templateLiveData: LiveData<Any?> =
        a0_2.a((Repositories.templateRepository.value as WorkoutRepository).activityTemplateFlow, null, 3)

    /** The template entry under the name the main page's guide-dialog check reads (TextActionCoroutine kind 11). */
    @Suppress("UNCHECKED_CAST")
    val activityNameState: androidx.lifecycle.LiveData<ActivityTemplateJson?>
        get() = templateLiveData as androidx.lifecycle.LiveData<ActivityTemplateJson?>

    init {
        val templateObserver = StateObserverLambda(10)
        templateLiveData.f(FunctionObserver(templateObserver, 29))
        val userLiveData: LiveData<*> = UserDataStore.userLiveData
        val userObserver = StateObserverLambda(11)
        userLiveData.f(FunctionObserver(userObserver, 29))
        val syncEvent: EventLiveData<Any?> = SyncEvents.syncEvent
        val syncObserver = StateObserverLambda(12)
        syncEvent.f(FunctionObserver(syncObserver, 29))
    }

    @JvmStatic
    fun getActivityName(): String {
        val entry = templateLiveData.d() as ActivityTemplateJson?
        if (entry != null && entry.activitySwitch) {
            return entry.activity.activityName
        }
        return ""
    }

    @JvmStatic
    fun getWorkoutsProgress(name: String?): String {
        // The progress map defaults to an empty map when nothing is stored. A missing name or a
        // non-string value returns an empty string.
        val progress = (UserDataStore.getValue(UserInfoKey("activityTemplateWorkoutsProgress", 5), O_2.c<String, Any?>(), Map::class.java) as Map<*, *>)[name]
        if (progress != null) {
            val text = if (progress is String) progress else null
            if (text != null) {
                return text
            }
        }
        return ""
    }

    override fun getPrefs(): SharedPrefs {
        return SharedPrefs["ActivityTemplate"]
    }

    // Number of commas in the stored progress string, or -1 when the template is not joined
    fun getCompletedCount(): Int {
        if (joined.d() != true) {
            return -1
        }
        val progress = getWorkoutsProgress(getActivityName())
        var count = 0
        // Example: progress "a,b,c" counts 2, and an empty progress string counts 0.
        for (i in 0 until progress.length) {
            if (progress[i] == ',') {
                count++
            }
        }
        return count
    }

    fun refresh() {
        val name = getActivityName()
        // The list must hold activity names, because contains matches it against getActivityName.
        val joinedNames = UserDataStore.getValue(UserInfoKey("activityTemplateJoinedNames", 5), H_2.a, List::class.java) as List<*>
        val contains = joinedNames.contains(name)
        if (DebugLog.enabled) {
            joinedNames.toString()
        }
        joined.k(contains)
        // Call order: joined is handed the new flag before getCompletedCount runs, and
        // getCompletedCount returns -1 unless joined reads true.
        progressCount.j(getCompletedCount())
    }
}
