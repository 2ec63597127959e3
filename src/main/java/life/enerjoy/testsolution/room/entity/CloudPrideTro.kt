package life.enerjoy.testsolution.room.entity

/**
 * Same fields as AppForeverPrideTro, but without a toChanceModel conversion.
 */
data class CloudPrideTro(
    val idIssue: String,
    val idChance: String,
    val chanceMode: String,
    val parametersJsonString: String,
    val isDefault: Boolean,
    val assetCondition: String
)
