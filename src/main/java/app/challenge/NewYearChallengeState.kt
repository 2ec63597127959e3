/*
 * Tracks the New Year challenge from its own UserDataStore keys. joinedState is true when the join
 * time is above zero. progressCountState counts workout entries with a positive value, or holds -1
 * when the user has not joined. Unlike the heart challenge, progress is stored as a JSON string
 * rather than a map. The values are computed on first use and recomputed by refreshState, and the
 * init block passes FunctionObserver instances built with code 13 to the login status and the
 * metadata lock.
 */
package app.challenge

import androidx.lifecycle.*

import androidx.lifecycle.MutableLiveData
import app.achievement.MultiActionFunction1
import app.billing.SharedUtils
import app.billing2.UserDataStore
import app.compose.FunctionObserver
import app.preferences.PrefsHolder
import app.preferences.SharedPrefs
import app.util4.UserInfoKey
import app.common.AppUtils
import org.json.JSONObject
import sync.UserInfoSync
import account.AccountManager

object NewYearChallengeState : PrefsHolder {

    override fun getPrefs(): SharedPrefs = AppUtils.preferences("NewYearChallenge")

    val joinedState: MutableLiveData<Boolean> = MutableLiveData(
        (UserDataStore.getValue(
            UserInfoKey("newyearActivityJoinTime", 5),
            0L,
            java.lang.Long.TYPE) as Number).toLong()
            > 0L
    )

    /**
     * This must follow joinedState, because object properties initialize in declaration order and
     * countNewYearWorkouts reads joinedState.
     */
    val progressCountState: MutableLiveData<Int> = MutableLiveData(countNewYearWorkouts())

    init {
        AccountManager.loginStatus.f(FunctionObserver(MultiActionFunction1(3), 13))
        UserInfoSync.metaLock.f(FunctionObserver(MultiActionFunction1(4), 13))
    }

    fun countNewYearWorkouts(): Int {
        val joined = joinedState.d() == true
        if (!joined) return -1

        val progress = UserDataStore.getValue(
            UserInfoKey("newyearWorkoutsProgress", 5),
            "",
            String::class.java
        ) as String
        // An empty string, which is the default when nothing is stored, gives a count of 0. A
        // non-empty string that is not a JSON object makes the JSONObject constructor throw
        // JSONException.
        val entries = if (progress.isEmpty()) null else SharedUtils.jsonObjectToMap(JSONObject(progress))

        var count = 0
        entries?.let {
            if (it.isNotEmpty()) {
                for (entry in it) {
                    // Only numeric values above zero count. For example, {"a":30,"b":0} gives 1.
                    val seconds = (entry.value as? Number)?.toLong() ?: 0L
                    if (seconds > 0L) {
                        count++
                    }
                }
            }
        }
        return count
    }

    /**
     * The join time is re-read first and the workouts are counted after it. A user who has not
     * joined gets a count of -1.
     */
    fun refreshState() {
        joinedState.k(
            (UserDataStore.getValue(
                UserInfoKey("newyearActivityJoinTime", 5),
                0L,
                java.lang.Long.TYPE
            ) as Number).toLong() > 0L
        )
        progressCountState.j(countNewYearWorkouts())
    }
}
