// Stand-ins for firebase-encoders-json internals as app.util2.TaggedWrapper.toJson uses them: JsonConfig is
// JsonDataEncoderBuilder's registered encoders and null handling (its fields are private), JsonWriter the
// package-private JsonValueObjectEncoderContext; it writes through a served JsonDataEncoderBuilder with those encoders.
package app.json

import com.google.firebase.encoders.ObjectEncoder
import com.google.firebase.encoders.ValueEncoder
import com.google.firebase.encoders.json.JsonDataEncoderBuilder
import java.io.Writer

class JsonConfig {
    @JvmField val objectEncoders: MutableMap<Class<*>, ObjectEncoder<*>> = HashMap()
    @JvmField val valueEncoders: MutableMap<Class<*>, ValueEncoder<*>> = HashMap()
    @JvmField var fallbackEncoder: ObjectEncoder<Any>? = null
    @JvmField var ignoreNullValues = false
}

@Suppress("UNCHECKED_CAST")
class JsonWriter(
    @JvmField val writer: Writer,
    objectEncoders: Map<Class<*>, ObjectEncoder<*>>,
    valueEncoders: Map<Class<*>, ValueEncoder<*>>,
    fallbackEncoder: ObjectEncoder<Any>?,
    ignoreNullValues: Boolean,
) {
    private val encoder = JsonDataEncoderBuilder().apply {
        objectEncoders.forEach { (type, e) -> registerEncoder(type as Class<Any>, e as ObjectEncoder<Any>) }
        valueEncoders.forEach { (type, e) -> registerEncoder(type as Class<Any>, e as ValueEncoder<Any>) }
        if (fallbackEncoder != null) registerFallbackEncoder(fallbackEncoder)
        ignoreNullValues(ignoreNullValues)
    }.build()

    fun add(value: Any?): JsonWriter {
        encoder.encode(value!!, writer)
        return this
    }

    /** Everything is written by add: nothing is left open. */
    fun finish() = Unit
}
