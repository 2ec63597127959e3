// Stands in for Lottie's private LottieCompositionFactory.cache and its asset loader as app.helpers.AppUtils'
// createLottieTask (a copy of fromAsset) calls them: one task per cache key (a null key is never shared), the loader
// reading the asset through the served fromAssetSync.
package lottie.core

import android.content.Context
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieResult
import java.util.concurrent.Callable

object LottieCompositionFactory {
    private val tasks = HashMap<String, com.airbnb.lottie.LottieTask<LottieComposition>>()

    @JvmStatic
    fun cache(cacheKey: String?, loader: Callable<LottieResult<LottieComposition>>, onCached: Runnable?): com.airbnb.lottie.LottieTask<LottieComposition> {
        if (cacheKey == null) return LottieTask(loader)
        return synchronized(tasks) { tasks.getOrPut(cacheKey) { LottieTask(loader).also { onCached?.run() } } }
    }
}

/** Loads an asset's composition (kind is the R8 class-merge tag). */
class AssetCompositionLoader(
    private val context: Context,
    private val fileName: String,
    private val cacheKey: String?,
    val kind: Int
) : Callable<LottieResult<LottieComposition>> {
    override fun call(): LottieResult<LottieComposition> =
        com.airbnb.lottie.LottieCompositionFactory.fromAssetSync(context, fileName, cacheKey)
}
