// Library names: kotlinx.serialization's descriptor pieces:
// SerialKinds.PRIMITIVE_ELEMENT the kind a JSON primitive is described with (a string), DescriptorElementsBuilder(kind) the
// element-builder lambda of a built descriptor (kind 0: no elements) (app.serialization.JsonPrimitiveSerializer).
package descriptors

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.PrimitiveKind

object SerialKinds {
    @JvmField val PRIMITIVE_ELEMENT: kotlinx.serialization.descriptors.SerialKind = PrimitiveKind.STRING
}

class DescriptorElementsBuilder(@JvmField val kind: Int) : Function1<ClassSerialDescriptorBuilder, Unit> {
    override fun invoke(builder: ClassSerialDescriptorBuilder) {}
}
