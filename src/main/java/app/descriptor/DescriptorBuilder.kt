/*
 * Collects the elements for a descriptor in four lists kept in step, one entry per element in
 * each, which BuiltDescriptor later copies.
 */
package app.descriptor

class DescriptorBuilder(val serialName: String) {
    val elementNames = ArrayList<String>()
    val uniqueNames = HashSet<String>()
    val elementDescriptors = ArrayList<TypeDescriptor>()
    val elementAnnotations = ArrayList<List<Annotation>>()
    val elementOptionality = ArrayList<Boolean>()
    var annotations: List<Annotation> = emptyList()

    fun addElement(elementName: String, descriptor: TypeDescriptor) {
        val annotations = emptyList<Annotation>()
        // A repeated name fails require with IllegalArgumentException before any list changes, so
        // the lists stay aligned. New elements are never optional and carry no annotations.
        val isNew = uniqueNames.add(elementName)
        require(isNew) { "Element with name '$elementName' is already registered in $serialName" }
        elementNames.add(elementName)
        elementDescriptors.add(descriptor)
        elementAnnotations.add(annotations)
        elementOptionality.add(false)
    }
}
