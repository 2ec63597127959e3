/*
 * Gson-mapped push payload whose title, desc and recordId are mutable strings that default to
 * empty.
 */
package app.push

import com.google.gson.annotations.SerializedName


data class RemotePushReceiverData(
    @SerializedName("title")
    var title: String = "",

    @SerializedName("desc")
    var desc: String = "",

    @SerializedName("recordId")
    var recordId: String = ""
)
