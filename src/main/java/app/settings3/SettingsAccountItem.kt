/*
 * Account row data: a title and a nullable click action.
 */
package app.settings3

data class SettingsAccountItem(
                                   val title: String,
                                   val onClick:(()->Unit)?)
