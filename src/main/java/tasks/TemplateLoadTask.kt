package tasks

import app.lambda.SnackbarHost
import kotlinx.coroutines.CoroutineScope
import life.enerjoy.justfit.R
import resources.ResourceStrings

/**
 * The activity template list's click on a workout whose details have not loaded (kind 4, ActivityTemplateClickAction):
 * the screen's snackbar host shows the network error notice for three seconds.
 */
class TemplateLoadTask(
    @JvmField val host: SnackbarHost,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        host.show(ResourceStrings.getString(R.string.network_error), null, 3000L)
    }
}
