package guidecontent

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.guide3.BodyTypeLevelContent
import M0.callComposable

/**
 * The body type page's level over the slider in compiled form (app.guide2.GuideQuestionLambda mode 2, a BoxWithConstraints
 * content): app.guide3.BodyTypeLevelContent over the slider's progress and the level state (GuideContentLambda kind 1's twin).
 */
class GuideBodyLambda(private val progress: MutableState<*>, private val level: State<*>, private val kind: Int) :
    Function3<BoxWithConstraintsScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: BoxWithConstraintsScope, composer: Composer, changed: Int) {
        composer.callComposable {
            BodyTypeLevelContent(progress as MutableState<Float>, level as State<Any?>, kind).invoke(scope)
        }
    }
}
