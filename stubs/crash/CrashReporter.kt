// Library names: FirebaseCrashlytics as compiled callers reach its log: crash.CrashReporter (and
// crash.CrashLog, app.logging.LogHub, app.eventlog.EventLog) getInstance() / getInstance2(), whose core (or crashlytics, logger,
// writer) log(message) is
// FirebaseCrashlytics.getInstance().log(message).
package crash

import com.google.firebase.crashlytics.FirebaseCrashlytics

object CrashReporter {
    @JvmStatic fun getInstance(): CrashlyticsHandle = CrashlyticsHandle

    @JvmStatic fun getInstance2(): CrashlyticsHandle = CrashlyticsHandle
}

typealias CrashLog = CrashReporter

object CrashlyticsHandle {
    @JvmField val core: CrashlyticsLog = CrashlyticsLog

    @JvmField val crashlytics: CrashlyticsLog = CrashlyticsLog

    @JvmField val logger: CrashlyticsLog = CrashlyticsLog

    @JvmField val writer: CrashlyticsLog = CrashlyticsLog
}

object CrashlyticsLog {
    fun log(message: String) = FirebaseCrashlytics.getInstance().log(message)
}
