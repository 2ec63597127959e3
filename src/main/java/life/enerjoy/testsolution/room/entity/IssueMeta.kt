package life.enerjoy.testsolution.room.entity

/** A row of issue_metas (TSInstanceDB). */
data class IssueMeta(
    val idIssue: String,
    val issueMode: String,
    val issueKey: String,
    val issueArgs: String,
)
