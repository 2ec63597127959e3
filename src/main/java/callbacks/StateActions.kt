package callbacks

import androidx.compose.runtime.MutableState

/** A state's value as a callback (app.guide2.GuideQuestionLambda mode 2, kind 25: the body type animation's progress). */
class StateAction(private val state: MutableState<*>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = state.value
}

/** A callback that stores what it gets in a state (GuideQuestionLambda mode 2, kind 9: the slider's value). */
class StateUpdater(private val state: MutableState<*>, private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        (state as MutableState<Any?>).value = value
    }
}
