package app.home.loader

import kotlinx.coroutines.CoroutineScope
import xh.StringsRepository

/**
 * Suspend block with two modes: mode 0 refreshes the strings, loads the tabs from the
 * source's fallback and publishes the current tabs; any other mode loads the tabs from the source.
 */
class LoadTabsCoroutine(
    val source: TabSource,
    val mode: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            // Strings refresh before the fallback load.
            0 -> {
                StringsRepository.refresh()
                TabLoader.load(source.fallback())
                // The snapshot is taken only after the load returns, so it includes the loaded
                // tabs.
                TabLoader.publish(TabLoader.snapshot())
            }
            else -> TabLoader.load(source)
        }
    }
}
