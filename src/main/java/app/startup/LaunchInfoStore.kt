/*
 * Holds the first, last and current launch records and the install identity in memory. It persists
 * them in the framework_application_info preferences, storing launch records as JSON strings.
 * BaseApplication.attachBaseContext sets these fields; before that they are null, empty or 0.
 */
package app.startup

import app.common.AppUtils
import app.preferences.SharedPrefs
import org.json.JSONException
import org.json.JSONObject

object LaunchInfoStore {

    /**
     * Separates the uuid, base time and salt in the KEY_APP_BASE_INFO string, and also ends that
     * string.
     */
    const val DEFAULT_DELIMITER: String = "\r\n"
    const val KEY_FIRST_LAUNCH_INFO: String = "KEY_FIRST_LAUNCH_INFO"
    const val KEY_LAST_LAUNCH_INFO: String = "KEY_LAST_LAUNCH_INFO"
    const val KEY_APP_BASE_INFO: String = "KEY_APP_BASE_INFO"

    private const val KEY_LAUNCH_ID: String = "KEY_LAUNCH_ID"
    private const val KEY_APP_VERSION_CODE: String = "KEY_APP_VERSION_CODE"
    private const val KEY_APP_VERSION_NAME: String = "KEY_APP_VERSION_NAME"
    private const val KEY_OS_VERSION: String = "KEY_OS_VERSION"

    var currentLaunch: LELaunchInfo? = null

    var firstLaunch: LELaunchInfo? = null

    var lastLaunch: LELaunchInfo? = null

    var appUuid: String = ""

    var appBaseTime: Long = 0

    var appSalt: Int = 0

    val prefs: SharedPrefs = AppUtils.preferences("framework_application_info")

    /**
     * A null record or a JSONException gives an empty string, which fromJson reads back as null.
     * JSONObject.put with a null version name drops that key.
     */
    fun toJson(info: LELaunchInfo?): String {
        return if (info != null) {
            try {
                val jSONObject: JSONObject = JSONObject()
                jSONObject.put(KEY_LAUNCH_ID, info.launchId)
                jSONObject.put(KEY_APP_VERSION_CODE, info.appVersionCode)
                jSONObject.put(KEY_APP_VERSION_NAME, info.appVersionName)
                jSONObject.put(KEY_OS_VERSION, info.osVersion)
                jSONObject.toString()
            } catch (e: JSONException) {
                ""
            }
        } else {
            ""
        }
    }

    fun fromJson(json: String?): LELaunchInfo? {
        if (json == null || json.length == 0)
            return null
        return try {
            val jSONObject: JSONObject =
                JSONObject(json)
            val launchId: Int = jSONObject.getInt(KEY_LAUNCH_ID)
            // A missing version code becomes -1. A missing launch id, version name or OS version
            // makes the getter throw, so the record is read as null.
            val versionCode: Int = jSONObject.optInt(KEY_APP_VERSION_CODE, -1)
            val versionName: String =
                jSONObject.getString(KEY_APP_VERSION_NAME)
            val osVersion: String =
                jSONObject.getString(KEY_OS_VERSION)
            LELaunchInfo(launchId, versionName, osVersion, versionCode)
        } catch (e: JSONException) {
            null
        }
    }
}
