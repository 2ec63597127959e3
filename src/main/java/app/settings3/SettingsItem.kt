/*
 * Settings row data: a title, optional value text, a showLine flag defaulting to true and a
 * required click action.
 */
package app.settings3

data class SettingsItem(
    val title: String,
    val valueText: String? = null,
    
                       val showLine: Boolean = true,
    val onClick:(()->Unit)
)
