/*
 * Forwards setCollectionEnabled to Crashlytics' own setCrashlyticsCollectionEnabled, unchanged.
 */
package app.crash

import com.google.firebase.crashlytics.FirebaseCrashlytics

fun FirebaseCrashlytics.setCollectionEnabled(enabled: Boolean) = setCrashlyticsCollectionEnabled(enabled)
