// Library name: kotlinx.serialization's DeserializationStrategy under serializers.ValueDeserializer.
package serializers

typealias ValueDeserializer<T> = kotlinx.serialization.DeserializationStrategy<T>
