package base

/** The application context holder (get() = the context set in attachBaseContext), under the name that base's importers use. */
typealias AppContext = app.mainthread.MainThreadHelper
