// Library name: r6.k_2 is the Facebook SDK's app-events start callback (AppEventsManager.start's app-settings
// callback, PlayerCallback kind 13), whose class the SDK keeps to its package: once the settings come, the SDK's
// own start runs the app-events feature checks.
package r6

import com.facebook.appevents.AppEventsManager
import com.facebook.internal.FetchedAppSettings
import com.facebook.internal.FetchedAppSettingsManager.FetchedAppSettingsCallback

class k_2 : FetchedAppSettingsCallback {
    override fun onSuccess(fetchedAppSettings: FetchedAppSettings?) = AppEventsManager.start()

    override fun onError() {}
}
