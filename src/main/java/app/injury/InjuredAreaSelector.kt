package app.injury

import M0.callComposable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.util9.AppUtils
import profile.InjuredAreaSet

/**
 * The plan settings' limitations sheet in compiled form (app.lambdas2.PlanSettingContent id 0: modifier, the offered areas,
 * the chosen ones, a flag, onToggle, onDismiss, composer, changed, default mask): a row per area, the chosen ones marked;
 * a tap hands the area to onToggle, OK to onDismiss. The flag (left at its default by the caller) is not told: unused.
 */
object InjuredAreaSelector {
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    @JvmStatic
    fun render(
        modifier: Modifier, items: List<*>, selected: Set<*>, flag: Boolean, onToggle: kotlin.jvm.functions.Function1<*, *>,
        onDismiss: kotlin.jvm.functions.Function0<*>, composer: Composer, changed: Int, default: Int,
    ) {
        val toggle = onToggle as Any as (Any?) -> Any?
        val dismiss = onDismiss as Any as () -> Any?
        composer.callComposable {
            ChoiceSheet(modifier, items, { limitationLabel(it) }, { it in selected }, { toggle(it) }, { dismiss() })
        }
    }

    /** The area's label, as the plan settings' summary names it (PlanSettingsCoroutine kind 2). */
    fun limitationLabel(area: Any?): String = AppUtils.getLocalizedString(
        when ((area as InjuredAreaSet).ordinal) {
            0 -> 2131951939
            1 -> 2131951934
            2 -> 2131951935
            3 -> 2131951937
            4 -> 2131951938
            5 -> 2131951941
            else -> 2131951942
        }
    )
}

/** A bottom sheet of choices: a row per option (chosen ones in red), a tap on a row runs onClick, OK runs onDone. */
@Composable
fun ChoiceSheet(
    modifier: Modifier, options: List<*>, label: (Any?) -> String, isSelected: (Any?) -> Boolean, onClick: (Any?) -> Unit,
    onDone: () -> Unit,
) {
    Box(modifier) {
        Column(
            Modifier.align(Alignment.BottomCenter).fillMaxWidth()
                .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .navigationBarsPadding().padding(vertical = 12.dp)
        ) {
            for (option in options) {
                Text(
                    text = label(option),
                    modifier = Modifier.fillMaxWidth().clickable { onClick(option) }.padding(horizontal = 24.dp, vertical = 14.dp),
                    color = if (isSelected(option)) Color(0xFFF0003A) else Color(0xFF2F323A),
                    fontSize = 16.sp,
                )
            }
            TextButton(onClick = onDone, modifier = Modifier.align(Alignment.End).padding(horizontal = 16.dp)) { Text("OK") }
        }
    }
}
