// Library name: the Facebook SDK's FetchedAppSettingsManager.queryAppSettings(applicationId, force) as
// SettingsFetcher.fetchSettings (app.events.EventBundleBuilder).
package app.internal

import com.facebook.internal.FetchedAppSettings
import com.facebook.internal.FetchedAppSettingsManager

object SettingsFetcher {
    @JvmStatic
    fun fetchSettings(applicationId: String, force: Boolean): FetchedAppSettings? =
        FetchedAppSettingsManager.queryAppSettings(applicationId, force)
}
