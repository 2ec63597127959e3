// Library names: the Compose runtime's slot marker and state types (androidx.compose.runtime) under the
// app.runtime names that app.ui2.ComposeUtils's compiled-form code uses.
package app.runtime

/** Composer.Empty: the marker of a slot that holds nothing yet. */
object ComposerKeys {
    @JvmField val EMPTY: Any = androidx.compose.runtime.Composer.Empty
}

typealias FloatState = androidx.compose.runtime.MutableFloatState
typealias IntState = androidx.compose.runtime.MutableIntState

/** mutableFloatStateOf / mutableIntStateOf, as a constructor call of FloatState / IntState reaches them. */
fun FloatState(value: Float): FloatState = androidx.compose.runtime.mutableFloatStateOf(value)
fun IntState(value: Int): IntState = androidx.compose.runtime.mutableIntStateOf(value)

/** The state's value under its Java getter form. */
fun FloatState.floatValue(): Float = floatValue
fun IntState.intValue(): Int = intValue
