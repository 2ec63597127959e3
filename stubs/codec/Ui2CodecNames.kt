// Library name: kotlinx.serialization's Decoder as codec.ValueDecoder.
package codec

typealias ValueDecoder = kotlinx.serialization.encoding.Decoder
