package life.enerjoy.justfit.lanvafen.guide

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.guide.ComposeLambda3
import life.enerjoy.justfit.lanvafen.appserver.body.PathConfig
import life.enerjoy.justfit.lanvafen.appserver.body.ProgramResponseBody
import app.model.PathInfoData

/**
 * The web-sales guide's screen: its compiled form is app.app.guide.ComposeLambda3 kind 4 over the fragment, the
 * default route, its path and the program (the welcome content with the fragment's view model and the path list).
 * That compiled content takes no finish callback, so [onFinish] is not read here.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
internal fun WSGuideFragment.WSGuideScreen(
    route: PathConfig,
    pathData: PathInfoData,
    programResponse: ProgramResponseBody,
    onFinish: () -> Unit,
) {
    ComposeLambda3(this, route, pathData, programResponse, 0, 4).invoke(currentComposer, 0)
}
