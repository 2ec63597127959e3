// Library names: the Facebook SDK's on-device event type (RemoteServiceWrapper.EventType: MOBILE_APP_INSTALL,
// CUSTOM_APP_EVENTS) and its wire name (toString) as eventName, and FetchedAppSettings.supportsImplicitLogging() as
// enabled (app.events.EventBundleBuilder).
package app.events

import com.facebook.internal.FetchedAppSettings
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper

val RemoteServiceWrapper.EventType.eventName: String get() = toString()

val FetchedAppSettings.enabled: Boolean get() = supportsImplicitLogging()
