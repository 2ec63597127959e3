// Stand-ins: ui-text's internal EmojiCompat load-state holders: j_2 an unchanging state (ImmutableBool), f_2 the init
// callback that sets the load state when EmojiCompat finishes (true) or fails (false).
package R1

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.emoji2.text.EmojiCompat

class j_2(override val value: Any?) : State<Any?>

class f_2(private val state: MutableState<Any?>, private val owner: Any?) : EmojiCompat.InitCallback() {
    override fun onInitialized() {
        state.value = true
    }

    override fun onFailed(throwable: Throwable?) {
        state.value = false
    }
}
