/*
 * Tracks the heart challenge for the current user. joinedState is true when the stored join time
 * is above zero. progressCountState holds how many workout entries have a positive value, or -1
 * when the user has not joined. Both are read from UserDataStore when the object is first used,
 * and refreshState reads them again. The init block hands FunctionObserver instances built with
 * code 12 to the account login status and to the sync metadata lock.
 */
package app.challenge

import androidx.lifecycle.*

import androidx.lifecycle.MutableLiveData
import app.achievement.MultiActionFunction1
import app.billing.SharedUtils
import app.billing2.UserDataStore
import app.compose.FunctionObserver
import app.preferences.PrefsHolder
import app.util4.UserInfoKey
import app.common.AppUtils
import app.preferences.SharedPrefs
import org.json.JSONObject
import sync.UserInfoSync
import account.AccountManager

object HeartChallengeState : PrefsHolder {

    override fun getPrefs(): SharedPrefs = AppUtils.preferences("HealthHeart")

    /**
     * A stored join time that is not a Number fails the cast with ClassCastException. The 0L
     * default keeps a user who never joined at false.
     */
    val joinedState: MutableLiveData<Boolean> = MutableLiveData(
        (UserDataStore.getValue(
            UserInfoKey("heartHMActivityJoinTime", 5),
            0L,
            java.lang.Long.TYPE) as Number).toLong()
            > 0L
    )

    /**
     * This must stay after joinedState. Object properties initialize in declaration order, and
     * countHeartWorkouts reads joinedState, which would still be null if this line came first.
     */
    val progressCountState: MutableLiveData<Int> = MutableLiveData(countHeartWorkouts())

    init {
        AccountManager.loginStatus.f(FunctionObserver(MultiActionFunction1(1), 12))
        UserInfoSync.metaLock.f(FunctionObserver(MultiActionFunction1(2), 12))
    }

    fun countHeartWorkouts(): Int {
        val joined = joinedState.d() == true
        // -1 marks "not joined", so callers can tell it apart from a joined user with 0 workouts.
        // A null join flag also returns -1.
        if (!joined) return -1

        val progress = UserDataStore.getValue(
            UserInfoKey("heartHMWorkoutsProgress", 5),
            emptyMap<String, Any?>(),
            Map::class.java
        ) as Map<*, *>
        // The stored map goes through JSONObject and then jsonObjectToMap. An empty map skips this
        // step, so entries stays null and the count is 0.
        val entries = if (progress.isEmpty()) null else SharedUtils.jsonObjectToMap(JSONObject(progress))

        var count = 0
        entries?.let {
            if (it.isNotEmpty()) {
                for (entry in it) {
                    // Only numeric values above zero count. Other types count as 0. For example,
                    // {a=120, b=0, c="x"} gives 1.
                    val seconds = (entry.value as? Number)?.toLong() ?: 0L
                    if (seconds > 0L) {
                        count++
                    }
                }
            }
        }
        return count
    }

    fun refreshState() {
        joinedState.k(
            (UserDataStore.getValue(
                UserInfoKey("heartHMActivityJoinTime", 5),
                0L,
                java.lang.Long.TYPE
            ) as Number).toLong() > 0L
        )
        progressCountState.j(countHeartWorkouts())
    }
}
