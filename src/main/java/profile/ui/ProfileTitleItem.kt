/*
 * Immutable list item for a profile title; data class equality compares the title string.
 */
package profile.ui

data class ProfileTitleItem(val title: String)
