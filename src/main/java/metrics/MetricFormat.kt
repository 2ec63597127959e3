package metrics

import androidx.compose.runtime.Composer

/**
 * The detail line's parts of a boost training row (app.screens.ListItemLambda kind 0: primary metric, a dot, the
 * secondary metric emphasized): each metric's text as the server gives it, empty when there is none.
 */
object MetricFormat {
    @JvmStatic @Suppress("UNUSED_PARAMETER")
    fun formatPrimary(metric: String?, composer: Composer): String = metric ?: ""

    @JvmStatic @Suppress("UNUSED_PARAMETER")
    fun formatSecondary(metric: String?, composer: Composer): String = metric ?: ""
}
