// Library name: the Facebook SDK's InstrumentData.Type as app.crash2.CrashReporter names it.
package app.diagnostics

typealias CrashSource = com.facebook.internal.instrument.InstrumentData.Type
