// Library name: FirebaseCrashlytics' log as app.activitytemplate.ActivityTemplateFragment2 reaches it
// (getInstance().core.log(message)), the same handle as crash.CrashReporter.
package crashlogging

typealias CrashLogger = crash.CrashReporter
