package content

import M0.callComposable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.guide2.ToggleButton
import feature.ListActions

/** A list page's item content lambdas (app.compose.SwitchLambda kind 13 builds kind 2: the page's action under the list, a button). */
class ContentLambda(
    @JvmField val kind: Int,
    @JvmField val actions: ListActions,
    @JvmField val viewModel: Any?,
) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = composer.callComposable {
        ToggleButton(modifier = Modifier.fillMaxWidth().padding(16.dp), enabled = true, onClick = actions.onClick)
    }
}
