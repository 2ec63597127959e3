// Library name: FirebaseCrashlytics' log as app.db.query.DispatchFunction kind 9 reaches it
// (EventLog.getInstance().writer.log(message)): crash.CrashReporter.
package app.eventlog

typealias EventLog = crash.CrashReporter
