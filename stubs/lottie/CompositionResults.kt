// Stands in for lottie-compose's internals behind rememberLottieComposition as app.helpers.AppUtils' copy uses them:
// the composition result (LottieCompositionResultImpl: internal), the default retry policy (never retries), the
// LaunchedEffect that loads the composition and completes the result, the task listeners that resume the loading
// coroutine (0 with the composition, 1 with the failure) and the image and font asset loads (kind = R8 merge tag).
@file:Suppress("UNCHECKED_CAST")

package lottie

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Typeface
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieCompositionSpec
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/** A LottieCompositionSpec.Asset's asset name. */
val LottieCompositionSpec.assetName: String get() = (this as com.airbnb.lottie.compose.LottieCompositionSpec.Asset).assetName

class LottieCompositionResultImpl : LottieCompositionResult {
    private val deferred = CompletableDeferred<LottieComposition>()
    override var value: LottieComposition? by mutableStateOf(null)
        private set
    override var error: Throwable? by mutableStateOf(null)
        private set
    override val isLoading: Boolean get() = value == null && error == null
    override val isComplete: Boolean get() = value != null || error != null
    override val isFailure: Boolean get() = error != null
    override val isSuccess: Boolean get() = value != null

    override suspend fun await(): LottieComposition = deferred.await()

    @Synchronized fun complete(composition: LottieComposition) {
        if (isComplete) return
        value = composition
        deferred.complete(composition)
    }

    @Synchronized fun completeExceptionally(error: Throwable) {
        if (isComplete) return
        this.error = error
        deferred.completeExceptionally(error)
    }
}

/** The retry policy (failCount, previous failure) -> retry?; the default never retries. */
class DefaultRetryPolicy(val maxRetries: Int, private val completion: Continuation<Any?>?, val kind: Int) :
    suspend (Int, Throwable) -> Boolean {
    override suspend fun invoke(failCount: Int, previousException: Throwable): Boolean = false
}

/** Loads the composition until it loads or the retry policy gives up, then completes the result. */
class LoadCompositionEffect(
    private val retry: suspend (Int, Throwable) -> Boolean,
    private val context: Context,
    private val spec: LottieCompositionSpec,
    private val imageAssetsFolder: String?,
    private val result: MutableState<Any?>,
    private val completion: Continuation<Any?>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val holder = result.value as LottieCompositionResultImpl
        var failCount = 0
        while (!holder.isSuccess) {
            try {
                val key = "asset_" + spec.assetName
                val task = lottie.core.LottieCompositionFactory.cache(
                    key, lottie.core.AssetCompositionLoader(context.applicationContext, spec.assetName, key, 1), null
                )
                val composition = suspendCancellableCoroutine<Any?> { continuation ->
                    task.addListener(TaskResultListener(continuation, 0))
                    task.addFailureListener(TaskResultListener(continuation, 1))
                } as LottieComposition
                if (composition.images.isNotEmpty()) {
                    withContext(Dispatchers.IO) { LoadImageAssets(composition, context, imageAssetsFolder, null, 0).invoke(this) }
                }
                holder.complete(composition)
            } catch (e: Throwable) {
                failCount++
                if (!retry(failCount, e)) {
                    holder.completeExceptionally(e)
                    return
                }
            }
        }
    }
}

/** A task listener that resumes the loading coroutine: kind 0 with the result, 1 with the failure. */
class TaskResultListener<T>(private val continuation: kotlinx.coroutines.CancellableContinuation<Any?>, private val kind: Int) :
    LottieListener<T> {
    override fun onResult(result: T) {
        if (!continuation.isActive) return
        if (kind == 0) continuation.resume(result) else continuation.resumeWithException(result as Throwable)
    }
}

/** Gives each image asset without a bitmap one decoded from imageAssetsFolder + its file name. */
class LoadImageAssets(
    private val composition: LottieComposition,
    private val context: Context,
    private val imageAssetsFolder: String?,
    private val completion: Continuation<Any?>?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (asset in composition.images.values) {
            if (asset.bitmap != null || imageAssetsFolder == null) continue
            val path = imageAssetsFolder.trimEnd('/') + "/" + asset.fileName
            runCatching { context.assets.open(path).use { BitmapFactory.decodeStream(it) } }.getOrNull()
                ?.let { asset.bitmap = it }
        }
    }
}

/** Gives each font its typeface from fontAssetsFolder + family + extension. */
class LoadFontAssets(
    private val composition: LottieComposition,
    private val context: Context,
    private val fontAssetsFolder: String?,
    private val fontFileExtension: String?,
    private val completion: Continuation<Any?>?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (font in composition.fonts.values) {
            val path = (fontAssetsFolder ?: "fonts/").trimEnd('/') + "/" + font.family + (fontFileExtension ?: ".ttf")
            runCatching { Typeface.createFromAsset(context.assets, path) }.getOrNull()?.let { font.typeface = it }
        }
    }
}
