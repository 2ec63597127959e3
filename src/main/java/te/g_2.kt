package te

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** hh.ComposeLambda kind 20's host: the flag (p1) its overlay (Ff.a_2.e) is drawn by. Nothing builds it yet. */
class g_2(shown: Boolean = false) {
    @JvmField
    val p1: MutableState<Boolean> = mutableStateOf(shown)
}
