package appcontext

/** The application context holder (get() = the context set in attachBaseContext), under the name that appcontext's importers use. */
typealias AppContext = app.mainthread.MainThreadHelper
