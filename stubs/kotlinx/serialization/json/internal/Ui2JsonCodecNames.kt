// Library names: kotlinx.serialization's JsonDecoder (a_2) and JsonEncoder (b_2) under the short names of another build,
// in the package the compiled code names.
package kotlinx.serialization.json.internal

typealias a_2 = kotlinx.serialization.json.JsonDecoder
typealias b_2 = kotlinx.serialization.json.JsonEncoder
