package app.guide

import M0.callComposable
import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import topbar.TopBarState

/** Composables of the guide's pages in compiled form (ComposeLambda3). */
object AppHelpers {
    /**
     * Kind 0: a page's top bar: a back mark that hands a tap to [onBack] (a view click listener, given no view), the
     * bar's title, and its actions, a tap on the n-th handing n to [onAction].
     */
    @Suppress("UNUSED_PARAMETER")
    fun showTopBar(
        modifier: Modifier,
        state: TopBarState,
        onBack: View.OnClickListener,
        onAction: (Int) -> Unit,
        composer: Composer,
        changed: Int,
    ) = composer.callComposable {
        Row(modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text("<", Modifier.clickable { onBack.onClick(null) }.padding(12.dp), fontSize = 20.sp)
            Text(state.title, Modifier.weight(1f), fontSize = 17.sp, fontWeight = FontWeight.Bold)
            state.actions.forEachIndexed { index, label ->
                TextButton(onClick = { onAction(index) }) { Text(label) }
            }
        }
    }
}
