package feature

import M0.callComposable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import composable.ComposableBlock
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.compose.runtime.internal.ComposableLambda

/*
 * A list page as app.compose.SwitchLambda kind 13 (its lazy column's content, no caller builds it) lays it out: a header,
 * the view model's items, then the page's actions (content.ContentLambda 2). Nothing tells the rows' look, so
 * each item is a line of text and the header a gap.
 */

/** The list page's items. */
class ListViewModel : ViewModel() {
    val items = MutableStateFlow<List<Any?>>(emptyList())
}

/** The list page's action under the list (content.ContentLambda 2 draws it as a button). */
class ListActions(@JvmField val onClick: () -> Unit)

object ListContent {
    /** The list's header row: a gap above the items. */
    @JvmField
    val header: ComposableLambda = ComposableBlock(-1, { _: Any?, composer: Composer, _: Int ->
        composer.callComposable { Spacer(Modifier.height(16.dp)) }
    }, false)
}

/** The list's rows (kind 1: the view model's items, a line each). */
class ListItemContent(
    @JvmField val viewModel: ListViewModel,
    @JvmField val kind: Int,
) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = composer.callComposable {
        for (item in viewModel.items.collectAsState().value) {
            Text(item.toString(), Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp))
        }
    }
}
