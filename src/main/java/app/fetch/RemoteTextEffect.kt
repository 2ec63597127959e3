package app.fetch

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import app.home.loader.StringRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import xh.SimpleContentString

/**
 * ComposeUtils.StyledTextBlock's remote text (kind 2): while the block is composed, the Parrot string of [key] replaces
 * the text whenever it arrives (as ParrotTextView takes it: an empty one is not shown), and it is loaded once in [scope].
 */
class RemoteTextEffect(
    @JvmField val key: String?,
    @JvmField val scope: CoroutineScope,
    @JvmField val textState: MutableState<Any?>,
    @JvmField val kind: Int,
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(effectScope: DisposableEffectScope): DisposableEffectResult {
        val listener: (String, SimpleContentString) -> Unit = { id, value ->
            if (id == key && value.content.isNotEmpty()) {
                textState.value = value.content
            }
        }
        StringRepository.addListener(key, listener)
        val job = if (key.isNullOrEmpty()) null else scope.launch { StringRepository.loadContent(key, StringRepository.getCurrentLanguage()) }
        return object : DisposableEffectResult {
            override fun dispose() {
                job?.cancel()
                StringRepository.removeListener(key, listener)
            }
        }
    }
}
