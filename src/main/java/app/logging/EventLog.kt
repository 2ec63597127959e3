package app.logging

import app.util8.AppHelpers

/** Logs an event's crash-log line ("event: " + name, as CountdownKeys.buildMessage gives it) to Crashlytics (DauPushNotifier). */
fun String.sendEvent() = AppHelpers.getCrashlytics().log(this)
