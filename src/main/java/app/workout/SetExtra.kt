/*
 * Wraps the single JSON flag closed as isClosed.
 */
package app.workout

import com.google.gson.annotations.SerializedName


data class SetExtra(
    @SerializedName("closed")
    val isClosed: Boolean = false
) {

    override fun toString(): String = "JfSetExtra(closed=$isClosed)"
}
