/*
 * Wraps the stats ViewModel for the list's top progress row.
 */
package app.activities3

data class TopItem(@JvmField val viewModel: StatsViewModel) {
    override fun toString(): String = "ActivitiesTopItem(viewModel=$viewModel)"
}
