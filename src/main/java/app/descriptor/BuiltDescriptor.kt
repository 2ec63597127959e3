/*
 * Turns a filled DescriptorBuilder into a fixed descriptor. The constructor copies the builder's
 * parallel element lists into arrays and builds a name-to-index map, and every later lookup is by
 * position or by name. Equality and hashing use the serial name, the type parameters and each
 * element descriptor's name, and equals also compares each element's owner.
 */
package app.descriptor

import buffer.DescriptorContract
import com.bumptech.glide.e_2

class BuiltDescriptor(
    private val serialName: String,
    private val kind: e_2,
    private val elementsCount: Int,
    typeParameters: List<TypeDescriptor>,
    builder: DescriptorBuilder
) : TypeDescriptor, DescriptorContract {

    /**
     * Keeps the builder's annotation list itself, while the element fields below are copied into
     * new arrays, so later builder additions do not show up in them.
     */
    private val typeAnnotations: List<Annotation> = builder.annotations

    private val elementNameSet: Set<String> = builder.elementNames.toHashSet()
    /**
     * These arrays line up by position because addElement appends to all four lists together.
     * elementsCount must not exceed their length, or toString and equals index past the end.
     */
    private val elementNameArray: Array<String> = builder.elementNames.toTypedArray()
    private val elementDescriptors: Array<TypeDescriptor> = builder.elementDescriptors.toTypedArray()
    private val elementAnnotations: Array<List<Annotation>> = builder.elementAnnotations.toTypedArray()
    private val elementOptional: BooleanArray = builder.elementOptionality.toBooleanArray()

    /**
     * Maps each name to its position; the builder rejects duplicate names, so each name has
     * exactly one index.
     */
    private val indexByName: Map<String, Int> =
        elementNameArray.withIndex().associate { it.value to it.index }

    private val typeParameterDescriptors: Array<TypeDescriptor> = typeParameters.toTypedArray()

    // TypeDescriptor is a Java interface: its getters are overridden as functions (Kotlin properties cannot implement them).
    override fun getName(): String = serialName
    override fun getOwner(): e_2 = kind
    override val size: Int get() = elementsCount
    override fun getElementCount(): Int = elementsCount
    override val elementNames: Set<String> get() = elementNameSet


    override fun isNullable(): Boolean = false
    override fun getAnnotations(): List<Annotation> = typeAnnotations

    override fun isInline(): Boolean {
        return false
    }

    // Computed once, on first use.
    private val hashCodeValue: Int by lazy {
        // With no type parameters and no elements this gives 31 * serialName.hashCode() + 1, since
        // an empty array's content hash is 1. It uses only fields that equals also compares.
        var result = serialName.hashCode()
        result = 31 * result + typeParameterDescriptors.contentHashCode()
        for (descriptor in elementDescriptors) {
            result = 31 * result + descriptor.name.hashCode()
        }
        result
    }

    override fun hashCode(): Int {
        return hashCodeValue
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other is BuiltDescriptor) {
            if (serialName != other.name) return false
            if (!typeParameterDescriptors.contentEquals(other.typeParameterDescriptors)) return false

            // Comparing sizes first keeps the loop from asking the other descriptor for an index
            // it does not have.
            if (other.size != this.size) return false
            for (elementIndex in 0 until elementsCount) {
                // Elements match only by their descriptors' name and owner, not by comparing the
                // descriptors in full.
                if (this.elementDescriptors[elementIndex].name != other.getElementDescriptor(elementIndex).name || this.elementDescriptors[elementIndex].owner != other.getElementDescriptor(elementIndex).owner) {
                    return false
                }
            }

            return true
        }

        // Any other TypeDescriptor type is unequal, even with the same contents.
        return false
    }

    override fun toString(): String {
        // Example: name Point with one element x whose descriptor is named Int gives Point(x:
        // Int); with no elements it gives Point().
        return ((0 until elementsCount)
            .joinToString(
                prefix = "$serialName(",
                separator = ", ",
                postfix = ")"
            ) { index -> "${getElementName(index)}: ${getElementDescriptor(index).name}" })
    }

    // -3 marks an unknown element name.
    override fun getElementIndex(name: String): Int {
        return indexByName[name] ?: -3
    }

    override fun getElementName(index: Int): String {
        return elementNameArray[index]
    }

    override fun getElementAnnotations(index: Int): List<Annotation> {
        return elementAnnotations[index]
    }

    override fun getElementDescriptor(index: Int): TypeDescriptor {
        return elementDescriptors[index]
    }

    override fun isElementOptional(index: Int): Boolean {
        return elementOptional[index]
    }
}
