// Stand-in for Compose ui-text's async font-list load coroutine (AsyncFontListLoader.load, launched undispatched): kind 7 loads the pending fonts.
package tasks

import font.PendingFontLoad
import kotlinx.coroutines.CoroutineScope

class LoadTask(val pendingLoad: PendingFontLoad, @Suppress("UNUSED_PARAMETER") completion: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pendingLoad.load()
    }
}
