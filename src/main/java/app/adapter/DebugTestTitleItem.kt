/*
 * A title-only row item, compared by its text as a data class.
 */
package app.adapter

data class DebugTestTitleItem(val title: String)
