package context

/** The application context holder (get() = the context set in attachBaseContext), under the name that context's importers use. */
typealias AppContext = app.mainthread.MainThreadHelper
