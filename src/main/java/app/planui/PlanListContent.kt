package app.planui

import M0.callComposable
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import profile.BendLevel

/**
 * The bend question's body (ComposeUtils.PlanList's BoxWithConstraints content, kind 0): a back arrow while [showBack] (it
 * presses the system back, the page has no back callback of its own), the question's title, one row per answer in [plans]
 * (worded as app.guide3.ItemRenderer's bend rows word them) with the [selection] in
 * the accent colour (a tap hands the answer to [onSelect]), then the continue button, live once an answer is picked.
 */
class PlanListContent(
    @JvmField val selection: BendLevel?,
    @JvmField val showBack: Boolean,
    @JvmField val onContinue: (() -> Unit)?,
    @JvmField val plans: List<*>?,
    @JvmField val onSelect: Function1<*, *>?,
    @JvmField val kind: Int,
) : Function3<Any?, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = composer.callComposable {
        val select = onSelect as ((Any?) -> Any?)?
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            if (showBack) {
                val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
                Text("<", Modifier.clickable { dispatcher?.onBackPressed() }.padding(8.dp), color = AppColors.textColor)
            }
            Text(androidx.compose.ui.res.stringResource(2131952094), Modifier.padding(vertical = 8.dp), color = AppColors.textColor)
            for (plan in plans.orEmpty()) {
                val isSelected = plan == selection
                Text(
                    app.core.AppUtils.getStatusLabel(plan as BendLevel),
                    Modifier.fillMaxWidth().padding(vertical = 6.dp)
                        .background(if (isSelected) AppColors.accent else Color(0xFFF2F3F5), RoundedCornerShape(12.dp))
                        .clickable { select?.invoke(plan) }
                        .padding(16.dp),
                    color = if (isSelected) Color.White else AppColors.textColor,
                )
            }
            val live = selection != null
            Text(
                "Continue",
                Modifier.fillMaxWidth().padding(top = 16.dp)
                    .background(if (live) AppColors.primary else Color(0xFFC4C7CC), RoundedCornerShape(28.dp))
                    .clickable(live) { onContinue?.invoke() }
                    .padding(16.dp),
                color = Color.White,
            )
        }
    }
}
