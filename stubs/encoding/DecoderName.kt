// Library name: kotlinx.serialization's Decoder under encoding (app.serialization.JsonPrimitiveSerializer).
package encoding

typealias Decoder = kotlinx.serialization.encoding.Decoder
