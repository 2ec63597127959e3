package core

/** The app's main context holder under the names that workout's FeedbackActionHandler (getMainContext) and
 * the Parrot import (TaskCoroutine: get) give it. */
typealias AppContextHolder = app.mainthread.MainThreadHelper
typealias AppContext = app.mainthread.MainThreadHelper
