package text

/** The outlined event call with no parameters that gives its crash-log line (RateAlertClickListener): EventLogFormatter. */
typealias EventText = tracking.EventLogFormatter
