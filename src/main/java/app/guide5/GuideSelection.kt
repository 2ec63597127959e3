/*
 * A serializable value holding title and icon ints and a string key.
 */
package app.guide5

import java.io.Serializable

data class GuideSelection(
    val title: Int,
    val icon: Int,
    val key: String
) : Serializable
