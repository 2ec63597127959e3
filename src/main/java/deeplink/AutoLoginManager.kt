package deeplink

/** The auto-login manager under the name SwitchingFunction1 (kind 23) imports. */
typealias AutoLoginManager = app.deeplink.AutologinManager
