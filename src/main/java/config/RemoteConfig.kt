package config

import app.config2.AccountS2sConfigManager

/**
 * The account's remote config (the per-account experiment values) under the name that TaskCoroutine's
 * refresh/fetchAccountConfigTask and WorkoutListClickHandler use: AccountS2sConfigManager's fetch, its
 * in-progress flag and its values (InfoPageStyleSwitch reads the same workout_info_page key through it).
 */
object RemoteConfig {
    suspend fun fetch(): Boolean = AccountS2sConfigManager.fetchAndApply()

    var isFetching: Boolean
        get() = AccountS2sConfigManager.fetchInProgress
        set(value) {
            AccountS2sConfigManager.fetchInProgress = value
        }

    @JvmStatic
    fun getString(issueId: String, xName: String, defaultValue: String): String =
        AccountS2sConfigManager.getString(issueId, xName, defaultValue)
}
