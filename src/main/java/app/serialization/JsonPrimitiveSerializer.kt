/*
 * Kotlinx serializer for JsonPrimitive values. Encoding first checks for a JSON encoder, then
 * sends JsonNull to JsonNullSerializer and every other primitive to JsonLiteralSerializer.
 * Decoding reads a whole JSON element through a JSON decoder and returns it only if it is a
 * primitive.
 */
package app.serialization

import com.bumptech.glide.y
import commonhelpers.CommonHelpers
import descriptors.DescriptorElementsBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import descriptors.SerialKinds
import kotlinx.serialization.encoding.Decoder
import jsoninternal.JsonExceptions
import serialization.Serializer
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive

object JsonPrimitiveSerializer : Serializer {
    @JvmField
    val primitiveDescriptor: SerialDescriptor = com.bumptech.glide.d_2.y(
        "kotlinx.serialization.json.JsonPrimitive",
        SerialKinds.PRIMITIVE_ELEMENT,
        arrayOf<SerialDescriptor>(),
        DescriptorElementsBuilder(0)
    )

    override val descriptor: SerialDescriptor
        get() = primitiveDescriptor

    override fun serialize(encoder: JsonEncoder, value: Any?) {
        // A value that is not a JsonPrimitive fails this cast with a ClassCastException.
        val primitive = value as JsonPrimitive
        CommonHelpers.verifyJsonEncoder(encoder)
        // JsonNull is itself a JsonPrimitive, so it has to be routed here before the literal
        // branch.
        if (primitive is JsonNull) {
            encoder.p(JsonNullSerializer, JsonNull)
            return
        }
        encoder.p(JsonLiteralSerializer, primitive as JsonPrimitive)
    }

    override fun deserialize(decoder: Decoder): Any {
        val element = CommonHelpers.asJsonDecoder(decoder).decodeJsonElement()
        if (element !is JsonPrimitive) {
            // Objects and arrays fail here with an exception that names the element's class and
            // carries its text.
            throw JsonExceptions.decodingException(-1, "Unexpected JSON element, expected JsonPrimitive, had ${element::class}", element.toString())
        }
        return element
    }
}
