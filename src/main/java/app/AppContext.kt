package app

/** The application context holder (get() = the context set in attachBaseContext), under the name that app's importers use. */
typealias AppContext = app.mainthread.MainThreadHelper
