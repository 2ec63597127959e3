package appcontext

/** The application context holder (get()) under the name that BlurSnapshot's orientation controller uses. */
typealias AppContextHolder = app.mainthread.MainThreadHelper
