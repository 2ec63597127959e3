package app.subscribe

import kotlinx.coroutines.CoroutineScope

/**
 * A job of the guide paywall's view model, launched in its scope (GuideActionHandler kind 3). Kind 1 runs once the
 * cancel page was opened after a cancelled purchase: the page counts as shown, so it opens only once.
 */
class SubscribeViewModelTask(
    private val viewModel: SubscribeViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            1 -> viewModel.cancelPageShown = true
        }
    }
}
