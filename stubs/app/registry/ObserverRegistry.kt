// Stand-in for a library internal merged into app.tasks.TaskDispatcher kind 9: a registry whose observers (by key) are disposed together.
package app.registry

class ObserverRegistry {
    var observers: Any? = HashMap<Any?, Any?>()
}
