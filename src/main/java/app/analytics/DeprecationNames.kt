package app.analytics

import com.facebook.internal.FetchedAppSettings

/** The SDK settings' event rules (deprecated events and parameters) as JSON text: its restrictive data setting. */
val FetchedAppSettings.eventRulesJson: String? get() = restrictiveDataSetting
