package app.crash

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Library name: FirebaseCrashlytics (getInstance()); setCollectionEnabled is its setCrashlyticsCollectionEnabled. */
typealias CrashReporter = FirebaseCrashlytics

fun FirebaseCrashlytics.setCollectionEnabled(enabled: Boolean) = setCrashlyticsCollectionEnabled(enabled)
