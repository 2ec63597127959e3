// Library name: FirebaseCrashlytics' log as ThirdPartySignUpFragment reaches it (getInstance().core.log(message)),
// the same handle as crash.CrashReporter.
package crashlog

typealias CrashReporter = crash.CrashReporter
