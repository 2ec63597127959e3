/*
 * Lays a centred prompt over a VerticalPicker that fills the whole ConstraintLayout.
 */
package app.guide3

import life.enerjoy.justfit.R
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import components.VerticalPicker
import app.style.AppTextStyles

@Composable
fun GuideTitleContent(
    visible:Boolean,
    draggedOption: MutableState<Boolean>,
) {
    ConstraintLayout {
        // The picker is composed first and has no constraints, so it is drawn under the title; its
        // arguments are passed by position.
        VerticalPicker(Modifier.fillMaxSize(), visible, 5, 94, draggedOption, null)

        val title = createRef()
        val centerGuideline = createGuidelineFromTop(0.5f)
        Text(
            text = stringResource(R.string.question_compare_another_user),
            modifier = Modifier.constrainAs(title) {
                // Top and bottom both link to the same half-height guideline, which centres the
                // text vertically on the layout's middle.
                linkTo(centerGuideline, centerGuideline)
            },
            color = Color(0xFF808082),
            style = AppTextStyles.label.copy(fontSize = 15.sp)
        )
    }
}
