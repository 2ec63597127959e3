package listeners

/** Holds the component that an event posted through app.dispatch4.TaskDispatcher (kind 0) is handed to. */
class ListenerHolder<T>(@JvmField val target: T)
