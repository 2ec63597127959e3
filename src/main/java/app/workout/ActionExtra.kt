/*
 * Holds position details for one action, read from the JSON keys named in SerializedName: whether
 * it is the last one, a set title, and a set type and index.
 */
package app.workout

import com.google.gson.annotations.SerializedName


data class ActionExtra(
    @SerializedName("is_last_one")
    val isLastOne: Boolean = false,
    @SerializedName("set_title")
    val setTitle: String = "",
    @SerializedName("last_set_type")
    val lastSetType: SetType = SetType.exercise,
    @SerializedName("last_set_index")
    val lastSetIndex: Int = 0
) {

    /**
     * Prints every field under the JfActionExtra prefix rather than the class name.
     */
    override fun toString(): String =
        "JfActionExtra(isLastOne=$isLastOne, setTitle=$setTitle, lastSetType=$lastSetType, lastSetIndex=$lastSetIndex)"
}
