/*
 * A suspending callable over one PathInfoData, with kind choosing the work. Kind 0 resolves the
 * path's content and preloads its background image. Kind 1 posts the path name and pairs the name
 * with the returned content config. Any other kind posts to the path URL and returns the raw
 * response.
 */
package app.plan.ui

import app.api.ServerApi
import app.boost.BoostManager
import app.model.PathInfoData
import app.util9.AppUtils
import coil.Coil
import coil.request.ImageRequest
import kotlinx.coroutines.CoroutineScope

class PlanSuspendLambda(private val plan: PathInfoData, private val kind: Int) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        // Tries loadContentForPath first and resolveContentForPath(plan, true) only when that is
        // null; if both are null, nothing is enqueued and the result is null.
        0 -> {
            (BoostManager.loadContentForPath(plan) ?: BoostManager.resolveContentForPath(plan, true))
                ?.let { content ->
                    // Preload the background image into the memory cache
                    val request = ImageRequest.Builder(AppUtils.getMainContext())
                        .data(content.backgroundUrl)
                        .memoryCacheKey(content.backgroundUrl)
                        .build()
                    // Returns Coil's Disposable for the queued request, and the caching happens
                    // asynchronously.
                    Coil.imageLoader(AppUtils.getMainContext()).enqueue(request)
                }
        }

        1 -> {
            // Falls back to path when pathName is null, but the pair still carries the possibly
            // null pathName.
            val response = ServerApi.postString(plan.pathName ?: plan.path)
            plan.pathName to response?.contentConfig
        }

        else -> ServerApi.postRawForData(plan.pathUrl)
    }
}
