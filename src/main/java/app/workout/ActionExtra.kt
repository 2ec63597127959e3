package app.workout

import json.JsonName

/**
 * Defaults let a missing extra object load, with lastSetType falling back to SetType.exercise.
 */
data class ActionExtra(
    @JsonName("is_last_one")
    val isLastOne: Boolean = false,
    @JsonName("set_title")
    val setTitle: String = "",
    @JsonName("last_set_type")
    val lastSetType: SetType = SetType.exercise,
    @JsonName("last_set_index")
    val lastSetIndex: Int = 0
) {

    override fun toString(): String =
        "JfActionExtra(isLastOne=$isLastOne, setTitle=$setTitle, lastSetType=$lastSetType, lastSetIndex=$lastSetIndex)"
}
