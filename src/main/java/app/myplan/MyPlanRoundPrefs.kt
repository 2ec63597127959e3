package app.myplan

import app.preferences.PreferenceDelegate
import app.preferences.PrefsHolder
import app.preferences.SharedPrefs
import org.json.JSONObject

/**
 * Preferences of the current My Plan round.
 */
public object MyPlanRoundPrefs : PrefsHolder {

    /**
     * The storage is created on first access without locking, so that first access must not race
     * between threads.
     */
    private val storageLazy = lazy<Any?>(LazyThreadSafetyMode.NONE) { SharedPrefs.get("mmkv.with.MyPlan") }

    override fun getPrefs(): SharedPrefs = storageLazy.value as SharedPrefs

    /**
     * Stored under MyPlanRoundNumber, with 1 passed as its default.
     */
    private val roundNumberDelegate: PreferenceDelegate = PreferenceDelegate("MyPlanRoundNumber", 1)

    public var myPlanRoundNumber: Int by roundNumberDelegate

    // A null map removes the stored round info; otherwise it is saved as JSON.
    public fun setMyPlanRoundInfoMap(map: HashMap<*, *>?) {
        if (map == null) {
            prefs.remove("MyPlanRoundInfo")
            return
        } else {
            // An empty map is still stored, as "{}", rather than removing the key.
            val jsonString = JSONObject(map).toString()
            prefs.putString("MyPlanRoundInfo", jsonString)
        }
    }
}
