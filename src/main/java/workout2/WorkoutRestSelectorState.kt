/*
 * Serializable state holding a source id list, a remaining id list and a last id that may be null.
 */
package workout2

import java.io.Serializable

data class WorkoutRestSelectorState(
    val source: List<String>,
    val remaining: List<String>,
    val lastId: String?
) : Serializable
