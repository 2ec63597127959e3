// Stand-in for the test-solution SDK's earlier event-test record (the entity that NewGodEtInfo replaces): the fields that ComposeUtils.toNewGodEtInfo copies.
package app.records

data class GodEtRecord(
    val id: Int?,
    val key: String?,
    val enabled: Boolean,
    val type: String,
    val value: Double?,
    val timestamp: Long,
    val extra: String?,
    val source: String?,
)
