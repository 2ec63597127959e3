package nsd

/**
 * The tags of the network services registered with NsdManager. ServiceRegistrationListener releases a tag when its
 * registration failed or the system registered the service under another name.
 */
internal object AutoLoginDestination {
    val tags: MutableSet<String> = java.util.Collections.synchronizedSet(LinkedHashSet())

    fun release(tag: String) {
        tags.remove(tag)
    }
}
