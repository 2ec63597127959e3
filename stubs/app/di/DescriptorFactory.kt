// Stand-in for kotlinx-serialization-json's descriptor lambdas of its JsonElement serializer (internal to the
// library): kind 7 JsonPrimitive, 8 JsonNull, 9 JsonLiteral, 10 JsonObject, 11 JsonArray, each the library's
// public serializer's descriptor (JsonLiteral's serializer is internal: its primitive string descriptor is
// built under the library's name). layout.DispatchFunction1 kind 6 hands them to JsonElementSerializer.
package app.di

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class DescriptorFactory(private val kind: Int) : () -> SerialDescriptor {
    override fun invoke(): SerialDescriptor = when (kind) {
        7 -> JsonPrimitive.serializer().descriptor
        8 -> JsonNull.serializer().descriptor
        9 -> PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING)
        10 -> JsonObject.serializer().descriptor
        else -> JsonArray.serializer().descriptor
    }
}
