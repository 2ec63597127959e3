package app.options

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import components.SelectableCard
import profile.AnswerOption
import profile.Gender

/**
 * The guide's goal list (app.guide3.GuideContentLambda's last kind): one card an option, marked when it is the
 * [selected] one (as the gender question's cards, ChoiceItemContent); a tap hands the option to [onSelect] while
 * [enabled]. The goals have no title strings or pictures in the code: a card names its option; [gender] is not drawn.
 */
class HeightOptionsContent(
    val kind: Int,
    val items: List<*>,
    val selected: AnswerOption?,
    val onSelect: (Any?) -> Unit,
    val gender: Gender,
    val enabled: Boolean,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(items.size) { index ->
            val option = items[index] as AnswerOption
            SelectableCard(
                content = option.name,
                isSelected = option == selected,
                enabled = enabled,
                onClick = { onSelect(option) },
                contentItem = {},
                itemHeight = Modifier.fillMaxWidth().heightIn(min = 126.dp),
            )
        }
    }
}
