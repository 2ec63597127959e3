// Stands in for kotlinx.serialization's internal class descriptor (SerialDescriptorImpl) as its toString lambda reads it
// (app.subscribe2.SwitchFunction1 kind 6): element names and element descriptors by index, "name: serialName".
package descriptors

class ClassDescriptor(
    private val name: String,
    val elementNames: List<String>,
    val elementDescriptors: List<ClassDescriptor>,
) {
    fun serialName(): String = name

    fun elementDescriptor(index: Int): ClassDescriptor = elementDescriptors[index]
}
