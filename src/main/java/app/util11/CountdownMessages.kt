package app.util11

import coil.request.StringFormatter

/**
 * Tracks [event] with no parameters and gives its crash-log line, prefix + name, as StringFormatter.format
 * does (DauPushNotifier's push-sent event; `import app.util11.buildMessage`).
 */
fun CountdownKeys.buildMessage(event: String, paramName: String, name: String, prefix: String, logName: String): String =
    StringFormatter.format(event, emptyMap(), prefix, logName, paramName)
