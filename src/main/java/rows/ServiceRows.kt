package rows

import M0.callComposable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import choice.ServiceOption

/** The service picker's rows in compiled form (app.screens.ListItemLambda kind 1). */
object ServiceRows {
    /**
     * The option's name; a tap on the row runs [onClick], a tap on the trailing "Pick" runs [onPick]. The first row
     * has more room above, the last more below.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun serviceRow(option: ServiceOption, isFirst: Boolean, isLast: Boolean, onClick: () -> Unit, onPick: () -> Unit, composer: Composer, changed: Int) =
        composer.callComposable {
            Row(
                Modifier.fillMaxWidth().clickable(onClick = onClick)
                    .padding(start = 20.dp, end = 20.dp, top = if (isFirst) 11.dp else 7.dp, bottom = if (isLast) 14.dp else 7.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(option.name, Modifier.weight(1f))
                Text("Pick", Modifier.clickable(onClick = onPick))
            }
        }
}
