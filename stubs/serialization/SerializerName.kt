// Stand-in for kotlinx.serialization's KSerializer as the merged copy app.serialization.JsonPrimitiveSerializer implements
// it (serialize takes the JSON encoder, kotlinx.serialization.json.internal.b_2): its descriptor, serialize and deserialize.
package serialization

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.json.JsonEncoder

interface Serializer {
    val descriptor: SerialDescriptor

    fun serialize(encoder: JsonEncoder, value: Any?)

    fun deserialize(decoder: Decoder): Any
}
