// Library names: kotlinx.serialization's Json (qc.b_2) and the JsonNames annotation (qc.p_2) under short names.
package qc

typealias b_2 = kotlinx.serialization.json.Json

@OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
typealias p_2 = kotlinx.serialization.json.JsonNames
