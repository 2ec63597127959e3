/*
 * Section heading data: the title text and its top padding in dp.
 */
package app.settings3

data class SettingsTitleItem(
    val title: String,
    
    val topPaddingInDp: Int,
)
