package records

/** One log line handed to a logging.crashlytics.LogSink: its level and text (CrashlyticsLogger reads neither yet). */
class LogRecord(@JvmField val level: Int, @JvmField val message: String?)
