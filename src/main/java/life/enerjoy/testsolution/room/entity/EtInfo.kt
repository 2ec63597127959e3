/*
 * Row for one et record; id may be null, and issues and args stay as raw JSON strings.
 */
package life.enerjoy.testsolution.room.entity

data class EtInfo(
    val id: Int?,
    val idEt: String?,
    val broken: Boolean,
    val etKey: String,
    val etInput: Double?,
    val etMode: String,
    val time: Long,
    val idSen: String?,
    val etIssuesJsonString: String,
    val argsJsonString: String,
    val argsEdition: Int,
    val idLogin: String?
)
