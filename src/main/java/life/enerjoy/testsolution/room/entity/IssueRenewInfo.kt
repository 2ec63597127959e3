package life.enerjoy.testsolution.room.entity

/** A row of issue_renew_infos (TSSeparatedDB). */
data class IssueRenewInfo(
    val idIssue: String,
    val idChance: String,
    val renewOkTime: Long,
    val isDefault: Boolean,
)
