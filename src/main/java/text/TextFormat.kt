package text

/**
 * The outlined event call that returns its crash-log line, format(event, params, "event: ", name, paramName), under the name
 * AutoLoginManager imports: coil.request.StringFormatter (the app's helper of that form; M0.d0_2.h is the same).
 */
typealias TextFormat = coil.request.StringFormatter
