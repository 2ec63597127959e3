package logging.crashlytics

import records.LogRecord

/** Where crash-report log lines go (CrashlyticsLogger writes to Crashlytics' tag). */
interface LogSink {
    fun log(record: LogRecord)
}
