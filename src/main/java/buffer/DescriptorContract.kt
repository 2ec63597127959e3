package buffer

/**
 * The Kotlin side of a built serial descriptor (app.descriptor.BuiltDescriptor): its element count and the set of its
 * element names (kotlinx.serialization's cached-names form), beside the Java TypeDescriptor getters.
 */
interface DescriptorContract {
    val size: Int
    val elementNames: Set<String>
}
