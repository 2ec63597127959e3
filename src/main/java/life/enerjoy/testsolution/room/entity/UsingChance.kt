package life.enerjoy.testsolution.room.entity

/** A row of using_chances (TSSeparatedDB); idChance is null while no chance is in use. */
data class UsingChance(
    val idIssue: String,
    val idChance: String?,
    val isDefault: Boolean,
)
