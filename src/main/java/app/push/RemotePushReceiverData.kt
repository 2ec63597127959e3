package app.push

import app.json.JsonName

/**
 * Mutable fields with empty defaults can be filled in after a no-argument build.
 */
data class RemotePushReceiverData(
    @JsonName("title")
    var title: String = "",

    @JsonName("desc")
    var desc: String = "",

    @JsonName("recordId")
    var recordId: String = ""
)
