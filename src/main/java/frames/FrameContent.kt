package frames

import M0.callComposable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * The content of the scaled frame that app.pricing.ui.ScreenLambda variant 1 draws (a compiled composable lambda of the
 * box scope: scope, composer, changed): the whole frame runs [action] when tapped and shows the texts that its four
 * states hold (nothing else tells what the frame shows).
 */
class FrameContent(
    val action: Function0<*>,
    val first: MutableState<*>,
    val second: MutableState<*>,
    val third: MutableState<*>,
    val fourth: MutableState<*>,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        (composer as Composer).callComposable {
            Box(Modifier.fillMaxSize().clickable { action.invoke() }, contentAlignment = Alignment.Center) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    for (state in listOf(first, second, third, fourth)) {
                        val text = state.value
                        if (text is String) Text(text)
                    }
                }
            }
        }
        return Unit
    }
}
