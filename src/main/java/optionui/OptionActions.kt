package optionui

import M0.callComposable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScope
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
import profile.Option
import profile.OptionStyle
import viewmodel.OptionsViewModel

/** The option screen's pick (app.helpers' optionScreen, kind 16): the tapped answer becomes the selected one. */
class OptionSelected(@JvmField val viewModel: OptionsViewModel, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(option: Any?) = viewModel.select(option as Option?)
}

/** The option screen's continue (kind 1): goes on only once an answer is picked. */
class ContinueAction(
    @JvmField val viewModel: OptionsViewModel,
    @JvmField val onContinue: () -> Unit,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (viewModel.selectedOption.value != null) onContinue()
    }
}

/**
 * The option screen's body (app.helpers' optionContent, in its Box): one row per answer, the
 * selected one in the accent colour, a tap picks it while the screen is enabled; then the continue
 * button, live once an answer is picked. The style is handed on by the screen; only one layout is told.
 */
class OptionListContent(
    @JvmField val selected: Option?,
    @JvmField val enabled: Boolean,
    @JvmField val onContinue: () -> Unit,
    @JvmField val options: List<*>,
    @JvmField val onSelect: (Any?) -> Unit,
    @JvmField val style: OptionStyle,
) : Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) = composer.callComposable {
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            for (option in options) {
                val isSelected = option == selected
                Text(
                    option.toString(),
                    Modifier.fillMaxWidth().padding(vertical = 6.dp)
                        .background(if (isSelected) AppColors.accent else Color(0xFFF2F3F5), RoundedCornerShape(12.dp))
                        .clickable(enabled) { onSelect(option) }
                        .padding(16.dp),
                    color = if (isSelected) Color.White else AppColors.textColor,
                )
            }
            val live = enabled && selected != null
            Text(
                "Continue",
                Modifier.fillMaxWidth().padding(top = 16.dp)
                    .background(if (live) AppColors.primary else Color(0xFFC4C7CC), RoundedCornerShape(28.dp))
                    .clickable(live) { onContinue() }
                    .padding(16.dp),
                color = Color.White,
            )
        }
    }
}
