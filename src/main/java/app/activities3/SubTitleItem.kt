/*
 * Holds a section heading's text for the activities list.
 */
package app.activities3

data class SubTitleItem(val text: String) {
    override fun toString(): String = "ActivitiesSubTitleItem(text=$text)"
}
