// Stand-in for kotlinx.serialization's internal JSON decoding exception factory (app.serialization.JsonPrimitiveSerializer):
// the message, with the offset when there is one and the input it failed on, as a SerializationException.
package jsoninternal

import kotlinx.serialization.SerializationException

object JsonExceptions {
    @JvmStatic
    fun decodingException(offset: Int, message: String, input: CharSequence): SerializationException {
        val at = if (offset >= 0) "Unexpected JSON token at offset $offset: " else ""
        return SerializationException("$at$message\nJSON input: $input")
    }
}
