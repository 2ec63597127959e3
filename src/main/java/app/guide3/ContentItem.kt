package app.guide3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import model.AnswerOption
import profile.Gender

/**
 * The picture of one gender answer (ChoiceItemContent's cards): a placeholder square of [size] in the
 * answer's own colour, brighter for the answer already given ([gender]).
 */
@Composable
fun ContentItem(gender: Gender, selectedGender: AnswerOption, size: Dp) {
    val color = when (selectedGender) {
        AnswerOption.Men -> Color(0xFF3768FF)
        AnswerOption.Women -> Color(0xFFF0003A)
        AnswerOption.Another -> Color(0xFF6C7281)
    }
    val given = (selectedGender == AnswerOption.Men && gender == Gender.Male) ||
        (selectedGender == AnswerOption.Women && gender == Gender.Female)
    Box(Modifier.size(size).background(if (given) color else color.copy(alpha = 0.6f), RoundedCornerShape(12.dp)))
}
