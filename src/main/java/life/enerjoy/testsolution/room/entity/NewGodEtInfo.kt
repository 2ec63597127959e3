package life.enerjoy.testsolution.room.entity

/** A row of new_god_et_infos (TSSeparatedDB): the same columns as EtInfo's et_infos. */
data class NewGodEtInfo(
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
    val idLogin: String?,
)
