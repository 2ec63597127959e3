package scope

/** The app-wide scope under the name that app.dispatch2.ArgumentDispatcher imports. */
typealias AppScope = coroutine.AppScope
