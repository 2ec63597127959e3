package app.compose3

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.ui.platform.ComposeView
import app.compose.LambdaDispatcher2
import app.profile.AvatarUrls
import app.ui.UiUtils
import app.ui2.StringResources
import app.ui2.getAvatarVersion
import app.util8.AppHelpers
import coil.size.Size
import coil.transform.Transformation
import kotlin.jvm.internal.Ref

/** The avatar's stored upload version (RemoteAvatar's cache keys). */
fun UiUtils.imageVersion(): Long = StringResources.getAvatarVersion()

/** The avatar URL with its version (AvatarUrls.withVersion). */
fun UiUtils.buildImageUrl(url: String, version: Long): String = AvatarUrls.withVersion(url, version)

/** The outlined event call ensureParamsInitialized(event, "name", params, event): the event with its parameters goes to the event log. */
fun AppHelpers.ensureParamsInitialized(event: String, argumentName: String, params: Map<String, Any?>, label: String) =
    M0.d0_2.u(event, argumentName, params, label)

/** The share card's save button: the card's view as a PNG in the pictures (LambdaDispatcher2 kind 19); nothing while no view is held. */
@Suppress("UNUSED_PARAMETER")
fun saveViewImage(context: Context, view: ComposeView?, fileName: String, onBackHandler: (() -> Unit)?) {
    if (view == null) return
    LambdaDispatcher2(view, context, fileName, 19).invoke()
}

/** The share card's share button: the card's view as a PNG to the system share sheet (LambdaDispatcher2 kind 18, which runs onBackHandler first). */
fun shareViewImage(context: Context, view: ComposeView?, onBackHandler: (() -> Unit)?) {
    val viewRef = Ref.ObjectRef<ComposeView?>()
    viewRef.element = view
    LambdaDispatcher2(onBackHandler ?: {}, viewRef, context, 18).invoke()
}

/** The viewer's full-screen background: the card's drawable blurred (BlurTransformation) as a Coil transformation. */
class BackgroundTransformation(context: Context) : Transformation {
    private val blur = BlurTransformation(context)

    override val cacheKey: String
        get() = blur.getCacheKey()

    override suspend fun transform(input: Bitmap, size: Size): Bitmap = blur.transform(input)
}
