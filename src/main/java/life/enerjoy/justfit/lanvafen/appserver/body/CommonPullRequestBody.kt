package life.enerjoy.justfit.lanvafen.appserver.body

import serialization.JsonName

/**
 * A default of 0L is sent when no last sync time is supplied.
 */
data class CommonPullRequestBody(
    @JsonName("last_sync")
    val lastSync: Long = 0L,
)
