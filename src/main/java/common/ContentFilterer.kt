package common

/**
 * The app's event logger under the name app.descriptor.SwitchLambda imports: logEvent(event, paramName,
 * params, name) is coil.request.StringFormatter's (the same call as AnalyticsEventBuilder's elsewhere).
 */
typealias ContentFilterer = coil.request.StringFormatter
