package listitems

import M0.callComposable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.schedule.ScheduleWeeklyDialog

/**
 * One row of the weekly schedule dialog's list in compiled form (account.login.ComposeLambda kind 19 hands it to
 * LazyListScope.items as the item content: scope, index, composer, changed): the item at the index as text; a tap hands
 * the item to [onSelect]. The list is read from [itemsState] at composition, so a changed list draws its new items.
 */
class ScheduleItemLambda(
    @JvmField val items: List<Any?>,
    @JvmField val onSelect: Function1<*, *>,
    @JvmField val dialog: ScheduleWeeklyDialog,
    @JvmField val itemsState: State<List<Any?>>,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val item = itemsState.value.getOrNull(index as Int) ?: items.getOrNull(index)
        (composer as Composer).callComposable {
            Text(
                item.toString(),
                Modifier.fillMaxWidth().clickable { (onSelect as (Any?) -> Any?).invoke(item) }.padding(16.dp),
                fontSize = 16.sp,
            )
        }
        return Unit
    }
}
