package uikit

import androidx.compose.runtime.MutableState

/** The goal page's derived goal (derivedStateOf over the local selection, kind 19): the selected goal. */
class DerivedLambda(val selection: MutableState<Any?>, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = selection.value
}
