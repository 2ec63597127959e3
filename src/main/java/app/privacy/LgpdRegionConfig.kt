/*
 * Holds the LGPD region list, only BR, and hasAgreePermission, a flag persisted in the safe_utils
 * preferences that defaults to false.
 */
package app.privacy

import app.preferences.createBoolParam
import app.preferences.PrefsHolder
import app.preferences.SharedPrefs
import storage.sharedPrefs as sharedPrefsOf

/**
 * 适用于 LGPD (巴西通用数据保护法) 合规性配置
 */
object LgpdRegionConfig : PrefsHolder {
    override fun getPrefs(): SharedPrefs = sharedPrefsOf("safe_utils")

    val REGIONS: List<String> = listOf("BR")

    var hasAgreePermission: Boolean by createBoolParam("hasAgreePermission", false)
}
