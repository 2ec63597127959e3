// Stand-ins for kotlinx.serialization's SerialDescriptor under the short member names of app.compose3.LambdaDispatcher kind 24
// (a merged copy of the JSON names map builder; the file's wildcard imports shadow extension names, so these are members):
// f() elementsCount, g(i) getElementName, h(i) getElementAnnotations, e() kind; i_2.d is SerialKind.ENUM.
package nc

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

/** A descriptor under the short names, over the library's SerialDescriptor. */
open class f_2(val descriptor: SerialDescriptor) {
    fun f(): Int = descriptor.elementsCount

    fun g(index: Int): String = descriptor.getElementName(index)

    fun h(index: Int): List<Annotation> = descriptor.getElementAnnotations(index)

    fun e(): SerialKind = descriptor.kind

    override fun toString(): String = descriptor.toString()
}

object i_2 {
    @JvmField val d: SerialKind = SerialKind.ENUM
}
