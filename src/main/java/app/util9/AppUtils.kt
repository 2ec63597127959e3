package app.util9

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import M0.callComposable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import app.json.JsonUtils
import app.mainthread.MainThreadHelper
import app.preferences.SharedPrefs
import app.ui2.StringResources
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.google.gson.Gson

/** The app's strings in the current app language, by resource id or by resource name. */
object AppUtils {
    /**
     * ComposableAction kind 0 (the profile page's avatar section): the avatar (app.util6.AppUtils.AvatarImage, a tap
     * runs block) over the user's name, in modifier; kind 1 draws the avatar alone.
     */
    @JvmStatic
    fun showAvatarSection(flags: Int, composer: androidx.compose.runtime.Composer, viewModel: app.avatar.AvatarViewModel, modifier: Modifier, block: () -> Unit) =
        composer.callComposable {
            androidx.compose.foundation.layout.Column(modifier, horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally) {
                app.util6.AppUtils.AvatarImage(Modifier, viewModel, block)
                androidx.compose.material3.Text((viewModel.name.collectAsState().value ?: "").toString())
            }
        }

    @JvmStatic
    fun getLocalizedString(resId: Int): String = StringResources.string(resId)

    /** A string resource by its name; the name itself when there is none of that name. */
    @JvmStatic
    fun getLocalizedString(name: String): String = StringResources.getString(name, name)

    /** A fresh Gson, as app.json.JsonUtils makes it. */
    @JvmStatic
    fun createGson(): Gson = JsonUtils.createGson()

    /** A string resource in the app language (getString and resource2 are getLocalizedString by id). */
    @JvmStatic
    fun getString(resId: Int): String = getLocalizedString(resId)

    @JvmStatic
    fun resource2(resId: Int): String = getLocalizedString(resId)

    @JvmStatic
    fun getMainContext(): Context = MainThreadHelper.getMainContext()

    /** The width of the screen that shows the view, in pixels. */
    @JvmStatic
    fun getScreenWidth(view: View): Int = view.resources.displayMetrics.widthPixels

    @JvmStatic
    fun hasBundleKey(bundle: Bundle, key: String): Boolean = bundle.containsKey(key)

    @JvmStatic
    fun getPrefsByName(name: String): SharedPrefs = SharedPrefs.get(name)

    /** Compose's key event type of a key event: 2 key down, 1 key up, 0 any other action. */
    @JvmStatic
    fun mapKeyAction(event: KeyEvent): Int = when (event.action) {
        KeyEvent.ACTION_DOWN -> 2
        KeyEvent.ACTION_UP -> 1
        else -> 0
    }

    /**
     * Plays the Lottie animation in the asset [jsonAssetPath], its pictures under [jsonArrayName],
     * while [visible], [duration] times over (Int.MAX_VALUE, as GuideAvatarContent passes, is
     * LottieConstants.IterateForever).
     */
    @Composable
    fun JsonAnimation(
        modifier: Modifier,
        jsonAssetPath: String,
        jsonArrayName: String?,
        visible: Boolean = true,
        duration: Int = 1,
    ) {
        val composition by rememberLottieComposition(
            LottieCompositionSpec.Asset(jsonAssetPath),
            imageAssetsFolder = jsonArrayName,
        )
        LottieAnimation(composition, modifier, isPlaying = visible, iterations = duration)
    }

    /**
     * JsonAnimation in compiled form (SharedUtils.GoalWeightCurve): the animation [jsonAssetPath] with its pictures
     * under [imagesFolder], played once, each text of its text layers that [textReplacements] names shown as the
     * value given for it, its fonts from [fonts] (family -> style -> font resource, as Lottie's "family-style" keys);
     * a tap runs [onClick]. The scope, the Int and Boolean after the paths and the null arguments are not read.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun JsonAnimation(
        modifier: Modifier, scope: kotlinx.coroutines.CoroutineScope?, jsonAssetPath: String, imagesFolder: String?,
        arg4: Int, arg5: Boolean, textReplacements: Map<String, String>, fonts: Map<String, Map<String, Int>>,
        arg8: Any?, arg9: Any?, arg10: Any?, onClick: (() -> Unit)?, arg12: Any?,
        composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int, defaults: Int,
    ) = composer.callComposable {
        val context = androidx.compose.ui.platform.LocalContext.current
        val composition by rememberLottieComposition(LottieCompositionSpec.Asset(jsonAssetPath), imageAssetsFolder = imagesFolder)
        val texts = com.airbnb.lottie.compose.rememberLottieDynamicProperty(com.airbnb.lottie.LottieProperty.TEXT, "**") { frame ->
            textReplacements[frame.startValue.toString()] ?: frame.startValue
        }
        val fontMap = fonts.flatMap { (family, styles) ->
            styles.map { (style, id) -> "$family-$style" to androidx.core.content.res.ResourcesCompat.getFont(context, id)!! }
        }.toMap()
        LottieAnimation(
            composition,
            if (onClick != null) modifier.clickable(onClick = onClick) else modifier,
            dynamicProperties = com.airbnb.lottie.compose.rememberLottieDynamicProperties(texts),
            fontMap = fontMap,
        )
    }

    /**
     * The workout feedback overlay's frame (app.workout.review.FeedbackOverlayView draws it; hh.ComposeLambda kind 11 and
     * its restart app.workout.review.ComposeLambda call it). Nothing is drawn while the overlay is hidden or has no
     * feedback. Exercise feedback shows its small value in the control frame (the landscape one when the overlay is wider
     * than tall, else the portrait one; the landscape text frame, when measured, holds the text); milestone feedback
     * shows its title, description and calories in the middle. A primed presentation asks to start ([onStart] with its
     * generation) once it is drawn (the view starts it when its frame is there).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun renderFeedbackFrame(
        state: app.workout.review.FeedbackPresentation,
        portraitControlFrame: app.workout.review.FeedbackControlFrame?,
        landscapeControlFrame: app.workout.review.FeedbackControlFrame?,
        landscapeTextFrame: app.workout.review.FeedbackControlFrame?,
        onStart: Function1<Any?, Unit>,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) = composer.callComposable {
        val feedback = state.feedback
        if (state.phase != app.workout.review.FeedbackPhase.Hidden && feedback != null) {
            if (state.phase == app.workout.review.FeedbackPhase.Primed) {
                androidx.compose.runtime.LaunchedEffect(state.generation) { onStart(state.generation) }
            }
            androidx.compose.foundation.layout.BoxWithConstraints(androidx.compose.ui.Modifier.fillMaxSize()) {
                if (feedback.type == workout2.FeedbackType2.Exercise) {
                    val landscape = maxWidth > maxHeight
                    val frame = if (landscape) landscapeTextFrame ?: landscapeControlFrame else portraitControlFrame
                    val placed = if (frame == null) androidx.compose.ui.Modifier.align(androidx.compose.ui.Alignment.Center)
                    else androidx.compose.ui.Modifier.offset(frame.left.dp, frame.top.dp).size(frame.width.dp, frame.height.dp)
                    androidx.compose.foundation.layout.Box(placed, contentAlignment = androidx.compose.ui.Alignment.Center) {
                        androidx.compose.material.Text(state.smallCalories, color = androidx.compose.ui.graphics.Color.White)
                    }
                } else {
                    androidx.compose.foundation.layout.Column(
                        androidx.compose.ui.Modifier.align(androidx.compose.ui.Alignment.Center).padding(24.dp),
                        horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally
                    ) {
                        androidx.compose.material.Text(state.title, color = androidx.compose.ui.graphics.Color.White)
                        androidx.compose.material.Text(state.description, color = androidx.compose.ui.graphics.Color.White)
                        androidx.compose.material.Text(
                            state.calorieValue + " " + state.calorieUnit, color = androidx.compose.ui.graphics.Color.White
                        )
                    }
                }
            }
        }
    }

    /**
     * The feedback overlay's presentation in compiled form (app.avatar.ParamComposable kind 2 is its restart): drawn as
     * [renderFeedbackFrame] draws it before any control frame is measured; a primed presentation has nothing to start here.
     * [value] (ParamComposable's long) is not told: unused.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun showFeedbackPresentation(presentation: app.workout.review.FeedbackPresentation, value: Long, composer: androidx.compose.runtime.Composer, changed: Int) =
        renderFeedbackFrame(presentation, null, null, null, {}, composer, changed)

    /**
     * The feedback overlay's layout metrics in compiled form (ParamComposable kind 1 is its restart): the overlay's
     * canvas, canvasWidth x canvasHeight dp, which the overlay's parts are laid out on. [value] is not told: unused.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun showFeedbackMetrics(metrics: app.workout.review.FeedbackMetrics, value: Long, composer: androidx.compose.runtime.Composer, changed: Int) =
        composer.callComposable {
            androidx.compose.foundation.layout.Box(Modifier.size(metrics.canvasWidth.dp, metrics.canvasHeight.dp))
        }
}
