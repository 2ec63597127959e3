// Library names: the Facebook SDK's app settings query (FetchedAppSettingsManager.queryAppSettings; its codeless-events
// switch as supportsAutoEventSetup) and the attribution identifiers (their Android advertiser id) under the app.settings
// names of app.workout.review.AutoEventSetupRunnable.
package app.settings

import android.content.Context
import com.facebook.internal.AttributionIdentifiers
import com.facebook.internal.FetchedAppSettings
import com.facebook.internal.FetchedAppSettingsManager

object SettingsFetcher {
    @JvmStatic fun fetch(appId: String, force: Boolean): FetchedAppSettings? = FetchedAppSettingsManager.queryAppSettings(appId, force)

    /** fetch under the name app.analytics.DeprecatedEventFilter uses. */
    @JvmStatic fun querySettings(appId: String, force: Boolean): FetchedAppSettings? = fetch(appId, force)
}

val FetchedAppSettings.supportsAutoEventSetup: Boolean get() = codelessEventsEnabled

object FeatureSettings {
    @JvmStatic fun fromContext(context: Context): AttributionIdentifiers? = AttributionIdentifiers.getAttributionIdentifiers(context)
}

val AttributionIdentifiers.advertiserId: String? get() = androidAdvertiserId
