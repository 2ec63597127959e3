package figure

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.animation3.BodyPartsComponents

/** The male body figure (app.guide2.GuideQuestionLambda mode 1): the body-part figure panel (BodyPartsComponents). */
object MaleFigure {
    @JvmStatic
    fun Content(modifier: Modifier, parts: Set<*>, composer: Composer, changed: Int) =
        BodyPartsComponents.BodyPartsPanel(modifier, parts, composer, changed)
}

/** The female body figure: the same figure panel (no separate female figure exists). */
object FemaleFigure {
    @JvmStatic
    fun Content(modifier: Modifier, parts: Set<*>, composer: Composer, changed: Int) =
        BodyPartsComponents.BodyPartsPanel(modifier, parts, composer, changed)
}
