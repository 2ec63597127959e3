package preload

/** Resources asked to be loaded ahead, each once, in the order asked. */
object ResourcePreloader {
    val preloaded: MutableSet<Any> = LinkedHashSet()

    fun preload(resource: Any?) {
        if (resource != null) preloaded.add(resource)
    }
}
