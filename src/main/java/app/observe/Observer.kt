package app.observe

/** Hands out the object that it provides. */
interface Observer {
    fun get(): Any
}
