package logging

/** The app's debug log (its shared logger) under the name that the Parrot signing interceptor imports. */
typealias LogHolder = app.util.Logger2
