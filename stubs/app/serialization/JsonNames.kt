// Library names: kotlinx.serialization.json's JsonPrimitive and JsonNull (JsonLiteral, internal, is a JsonPrimitive), their
// serializers, and Encoder.p = encodeSerializableValue, under the names app.serialization.JsonPrimitiveSerializer uses.
package app.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.encoding.Encoder

typealias JsonPrimitive = kotlinx.serialization.json.JsonPrimitive
typealias JsonNull = kotlinx.serialization.json.JsonNull

val JsonNullSerializer: KSerializer<kotlinx.serialization.json.JsonNull> = kotlinx.serialization.json.JsonNull.serializer()
val JsonLiteralSerializer: KSerializer<kotlinx.serialization.json.JsonPrimitive> = kotlinx.serialization.json.JsonPrimitive.serializer()

fun <T> Encoder.p(serializer: SerializationStrategy<T>, value: T) = encodeSerializableValue(serializer, value)
