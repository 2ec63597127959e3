package registry

/** The SDK's registered import tasks: the bootstrap runs one import entry for each. */
object DefaultTasks {
    val tasks: MutableList<Any> = ArrayList()
}
