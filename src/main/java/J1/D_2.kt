package J1

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import life.enerjoy.justfit.R
import util.noRippleClickable
import M0.callComposable

/**
 * A merged composable lambda (compiled form, invoked with a composer). Kind 3: ProfileComposables.ToolbarContent,
 * the toolbar's back arrow, which hands the tap to the activity's back dispatcher.
 */
class D_2(val kind: Int, @Suppress("UNUSED_PARAMETER") marker: Byte) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            3 -> composer.callComposable {
                val owner = LocalOnBackPressedDispatcherOwner.current
                Image(
                    painterResource(R.drawable.ic_back),
                    null,
                    Modifier.padding(start = 16.dp).noRippleClickable { owner?.onBackPressedDispatcher?.onBackPressed() },
                )
            }
            else -> throw IllegalStateException("D_2 kind $kind")
        }
    }
}
