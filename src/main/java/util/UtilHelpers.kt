package util

import M0.callComposable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Small composables in compiled form (app.guide.ComposeLambda3). */
object UtilHelpers {
    /** Kind 2: a range from [start] to [end] as one text; a tap calls [onClick]. */
    @Suppress("UNUSED_PARAMETER")
    fun RangeText(modifier: Modifier, start: String, end: String, onClick: () -> Unit, composer: Composer, changed: Int) =
        composer.callComposable {
            Text("$start - $end", modifier.clickable { onClick() }.padding(8.dp), fontSize = 15.sp)
        }
}
