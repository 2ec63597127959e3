// Library names: kotlinx.serialization's Decoder and CompositeDecoder under decoding.ValueDecoder/ElementDecoder.
package decoding

typealias ValueDecoder = kotlinx.serialization.encoding.Decoder
typealias ElementDecoder = kotlinx.serialization.encoding.CompositeDecoder
