/*
 * Holds one of two composable bodies, picked by kind. Kind 0 wraps the given content in a Box
 * whose modifier combines the caller's modifier with a remembered callback over a Boolean state.
 * Kind 1 draws a label whose font size depends on that state and a hint. Each branch skips to the
 * group end when the composer says it need not run, which keeps the previous output.
 */
package app.actions

import M0.callComposable
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.shouldExecute
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import app.style.AppTextStyles

class ContentLambda private constructor(
    private val kind: Int,
    private val state: MutableState<Boolean>?,
    private val content: Any?,
    private val extra: Any?
) : Function2<Composer, Int, Unit> {

    /**
     * Kind 0 stores the modifier in content and the composable body in extra. Kind 1 stores the
     * label in content and the hint in extra. invoke casts these fields back, so each field must
     * hold the type its kind expects.
     */
    constructor(modifier: Modifier, state: MutableState<Boolean>, content: ComposableLambda) :
        this(0, state, modifier, content)

    constructor(text: String, hint: String, state: MutableState<Boolean>) :
        this(1, state, text, hint)

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // The first argument is false only when the low two bits of changed equal 2, and
                // bit 0 is passed on as the flags. So changed = 2 lets the composer skip this
                // branch.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The state callback is created once and kept across recompositions.
                    var callback = composer.rememberedValue()
                    if (callback == Composer.Empty) {
                        callback = StateCallback(state, 0)
                        composer.updateRememberedValue(callback)
                    }
                    composer.callComposable {
                    Box(
                        modifier = androidx.compose.ui.layout.a_2.d(content as Modifier, callback as Function1<*, *>),
                        contentAlignment = Alignment.TopStart,
                        propagateMinConstraints = true
                    ) {
                        (extra as ComposableLambda).invoke(composer, 0)
                    }
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    composer.callComposable {
                    // If the state is true, or the hint is non-empty such as "x", the size is 13
                    // sp. A false state with an empty hint gives 16 sp. The state is read with !!,
                    // which the kind 1 constructor always satisfies.
                    Text(
                        text = content as String,
                        color = Color(0xFF878A90),
                        style = AppTextStyles.body.copy(
                            fontSize = (if (state!!.value || (extra as String).length > 0)
                                13 else 16).sp
                        )
                    )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
