package app.exercise

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.background.OnboardingViewModel

class ExerciseItemContent(private val kind: Int, private val content: OnboardingViewModel) {

    /**
     * Item content: kind 0 shows the range panel, any other kind the scaffold,
     * both with 28.dp of bottom padding.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, composer: Composer, slotIndex: Int) {
        // Only kind picks the panel, so every slot of this item renders the same content with the
        // same 28.dp bottom gap.
        when (kind) {
            0 -> CalendarRangePanel(Modifier.padding(bottom = 28.dp), content)
            else -> ContentScaffold(Modifier.padding(bottom = 28.dp), content)
        }
    }
}
