package lg

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * hh.ComposeLambda kind 4's host: it holds the row (e1) that the kind's toggle composable (app.helpers2.u0_2.g) draws.
 * Nothing builds it yet (a holder holds).
 */
class k_2(row: Se.d_2? = null) {
    @JvmField
    val e1: MutableState<Se.d_2?> = mutableStateOf(row)
}
