/*
 * Puts one selectable card per answer option into a lazy list, labelled with a localized gender
 * string and drawn with a ContentItem picture. A card is selected when its option equals
 * selectedOption, and a tap passes that option to onClick. The enabled flag and the viewer's
 * gender go unchanged to every card.
 */
package app.guide3

import life.enerjoy.justfit.R
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import components.SelectableCard
import model.AnswerOption
import profile.Gender

// Choice Items Content
fun LazyListScope.ChoiceItemContent(
    list:List<AnswerOption>,
    selectedOption:AnswerOption,
    enabled:Boolean,
    onClick:(AnswerOption)->Unit,
    gender:Gender
) {
    items(list) { option ->
        SelectableCard(
            content = when (option) {
                // The when has no else branch, so it must cover every AnswerOption: a new option
                // with no branch here stops the build.
                AnswerOption.Men -> stringResource(R.string.man)
                AnswerOption.Women -> stringResource(R.string.woman)
                AnswerOption.Another -> stringResource(R.string.another_gender)
            },
            isSelected = option == selectedOption,
            enabled = enabled,
            onClick = { onClick(option) },
            contentItem = { size ->
                ContentItem(
                    gender = gender,
                    selectedGender = option,
                    size = size
                )
            },
            itemHeight = Modifier.fillMaxWidth().heightIn(min = 126.dp)
        )
    }
}
