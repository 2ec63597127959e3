/*
 * One debug-list row; onClick receives the row's adapter position.
 */
package app.adapter

data class DebugTestItem(
    val title: String,
    val valueText: String? = null,
    val showLine: Boolean = true,
    val onClick: ((Int) -> Unit)?
)
