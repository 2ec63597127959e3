/*
 * Row pairing an etKey with issue ids held as unparsed JSON text.
 */
package life.enerjoy.testsolution.room.entity

data class ClientEtMeta(
    val etKey: String,
    val idsIssueJsonString: String
)
