package app.ui.lambda2

import coil.compose.AsyncImagePainter

/**
 * The top landing page's effect (renderTopPage, keyed on the image's load state): once the page image has loaded,
 * onFinished runs. Compiled suspend-lambda form (scope, continuation), handed to LaunchedEffect.
 */
class TopPageLoadedEffect(
    @JvmField val imageState: AsyncImagePainter.State,
    @JvmField val onFinished: Function0<Unit>,
    @JvmField val completion: Any?,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        if (imageState is AsyncImagePainter.State.Success) {
            onFinished()
        }
        return Unit
    }
}
