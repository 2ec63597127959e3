// Library name: the Facebook SDK's InstrumentData.Type (CrashReport, CrashShield, ...) as app.crash.CrashHandler names it.
package app.source

typealias CrashSource = com.facebook.internal.instrument.InstrumentData.Type
