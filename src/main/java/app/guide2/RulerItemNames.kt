package app.guide2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstrainScope

/**
 * The question row of RulerItemContent: the guide's option card, TitledDialogHeader (the same modifier, icon, title,
 * subtitle, selected, enabled, tint and click, in its order); a missing click does nothing.
 */
object GuideQuestionLambdaHolder {
    @Composable
    fun render(
        modifier: Modifier, icon: Int?, title: String, subtitle: String?, selected: Boolean, enabled: Boolean, tintIcon: Boolean,
        onClick: (() -> Unit)?,
    ) = TitledDialogHeader(modifier, icon, title, subtitle, selected, enabled, tintIcon, onClick ?: {})
}

/** RulerItemContent's constraint blocks: main pins the card to the top across the parent (as ActionDialog pins its card). */
object QuestionConstraints {
    val main: ConstrainScope.() -> Unit = {
        top.linkTo(parent.top)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
    }
}
