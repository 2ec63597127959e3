// Library name: app.logging.LogHub is FirebaseCrashlytics' log as PhotoUploadJob reaches it
// (LogHub.getInstance().logger.log(message)): crash.CrashReporter.
package app.logging

typealias LogHub = crash.CrashReporter
