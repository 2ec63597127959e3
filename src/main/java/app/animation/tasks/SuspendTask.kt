/*
 * Runs one of several unrelated suspending jobs, chosen by the integer kind. The kind-specific
 * values come from the constructor and are cast at call time. Those jobs include loading Lottie
 * image bitmaps, debouncing a workout click, storing a workout result, scrolling, writing a
 * preference, updating resend-code state, styling and tracking a review dialog, wiring onboarding
 * events and completing dialog back-stack transitions. invoke first picks a receiver, either the
 * invocation argument or the captured owner, then casts owner, first and second to the types its
 * branch expects. Kinds 10 and 11 return the Job of a launched coroutine, and every other kind
 * returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.animation.tasks

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.util.Base64
import android.view.WindowManager
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.core.view.WindowCompat
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.compose.DialogNavigator
import app.account.AuthState
import app.account.ResendFailure
import app.account.ResendResult
import app.account.ui.setVisibleFlag
import app.activity.ActivityHost
import app.animation4.LottieViewHolder
import graphics.ColorUtils
import app.compose.FunctionObserver
import app.contracts.ScrollHandle
import ui.compose.ScrollSuspendLambda
import app.json.DeviceEventTask
import app.logging.Logging
import app.config3.TagLogger
import app.onboarding.OnboardingEvents
import app.onboarding.OnboardingState
import app.compose2.OnboardingNavHost
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.MutablePreferences
import app.result.Result
import app.result.Success
import app.review.PrefsHolderDialog
import app.review.TrustpilotPromptDialogScreen
import app.review3.TrustpilotPromptState
import app.review.analytics.TrustpilotEvent
import app.scroll.ScrollMetrics
import app.scroll.ScrollTarget
import app.sticker2.LocalStickerData
import app.style.ColorPalette
import app.workout.Workout
import app.workout4.WorkoutSelectViewModel
import app.workout.sync.WorkoutRepository
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.utils.Logger
import com.airbnb.lottie.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import java.io.IOException
import java.io.InputStream
import kotlin.math.abs

/**
 * The three values carry no type of their own. Their meaning depends entirely on kind, so a value
 * of the wrong type only fails as a ClassCastException inside invoke.
 */
class SuspendTask(
    val owner: Any?,
    val first: Any?,
    val second: Any?,
    val kind: Int,
) : suspend (Any?) -> Any? {

    /**
     * Leaves owner null; for kinds 6, 9, 10 and 11 the receiver is the invocation argument
     * instead, so owner is not read there.
     */
    constructor(first: Any?, second: Any?, kind: Int) : this(null, first, second, kind)

    /**
     * The parameter order is the reverse of the fields: the first argument is stored as second.
     * The kind is fixed at 10, so invoke launches a DeviceEventTask in the scope it receives.
     */
    constructor(second: String, first: String) : this(null, first, second, 10)

    /**
     * Fixes the kind at 7, with the repository as owner, the result stored in first and the key
     * stored in second, the reverse of the argument order.
     */
    constructor(repository: WorkoutRepository, key: String, result: Result<*>) : this(repository, result, key, 7)

    /**
     * Each branch casts its values before use, so a mismatched kind and value pair throws before
     * any side effect of that branch.
     */
    override suspend fun invoke(input: Any?): Any? {
        // Kinds 6, 9, 10 and 11 work on the invocation argument, the others on the captured owner.
        val receiver = if (kind == 6 || kind == 9 || kind == 10 || kind == 11) input else owner
        when (kind) {
            // Fills in missing bitmaps for every image asset of the composition. An inline base64
            // data URL is tried first, then a file under imagesFolder.
            0 -> {
                val composition = receiver as LottieComposition
                val context = first as Context
                val imagesFolder = second as String?

                for (asset in composition.images.values) {
                    val fileName = asset.fileName
                    // Only assets without a bitmap whose name starts with "data:" and contains
                    // "base64," past index 0 are decoded; the payload is everything after the
                    // first comma.
                    if (asset.bitmap == null && fileName.startsWith("data:") && fileName.indexOf("base64,") > 0) {
                        val bitmap: Bitmap?
                        try {
                            val base64Data = fileName.substring(fileName.indexOf(',') + 1)
                            val data = Base64.decode(base64Data, Base64.DEFAULT)
                            val opts = BitmapFactory.Options()
                            opts.inScaled = true
                            // With inScaled set, BitmapFactory treats the source as 160 dpi and
                            // scales it to the device density while decoding.
                            opts.inDensity = 160
                            bitmap = BitmapFactory.decodeByteArray(data, 0, data.size, opts)
                            asset.bitmap = bitmap
                        } catch (e: IllegalArgumentException) {
                            Logger.warning("data URL did not have correct base64 format.", e)
                        }
                    }
                    // The folder path is plain string concatenation with the file name, so
                    // imagesFolder must already end with a separator.
                    if (asset.bitmap == null && imagesFolder != null) {
                        val producer: InputStream
                        try {
                            producer = context.assets.open(imagesFolder + fileName)
                        } catch (e: IOException) {
                            Logger.warning("Unable to open asset.", e)
                            // An asset that cannot be opened is skipped and the loop moves to the
                            // next asset.
                            continue
                        }

                        try {
                            val opts = BitmapFactory.Options()
                            opts.inScaled = true
                            opts.inDensity = 160
                            // use closes the stream even if decoding throws. A null decode result
                            // leaves asset.bitmap null instead of resizing.
                            val b = producer.use { BitmapFactory.decodeStream(it, null, opts) }
                            asset.bitmap = b?.let { Utils.resizeBitmapIfNeeded(it, asset.width, asset.height) }
                        } catch (e: IllegalArgumentException) {
                            Logger.warning("Unable to decode image.", e)
                        }
                    }
                }
            }
            // Debounces selection. A click counts only if more than 700 ms passed since the last
            // accepted one. For example, lastClickTime 1000 and now 1500 gives 500, so the click
            // is dropped; at 1800 it gives 800, so the workout is sent.
            8 -> {
                val navController = receiver as WorkoutSelectViewModel
                val workout = first as Workout
                val g = second as () -> Unit
                val l = System.currentTimeMillis()
                if (abs(l - navController.lastClickTime) > 700) {
                    navController.lastClickTime = l
                    navController.selection.send(workout)
                }
                // Runs on every invocation, whether or not the workout was sent.
                g.invoke()
            }
            // Completes a pending load: the key leaves pendingIds, its data is stored in results,
            // and listeners are notified for that key, in that order.
            7 -> {
                val context = receiver as WorkoutRepository
                val g = second as String
                val h = first as Success<Workout?>
                context.pendingIds.remove(g)
                context.results[g] = h.data
                context.notifier.notifyChanged(g)
            }
            6 -> {
                val values = first as ScrollTarget
                val value = second as ScrollMetrics
                val scope = receiver as ScrollScope
                // Scrolls by the sum of the viewport offset and the target offset. For example,
                // 120 and 30 scroll by 150f.
                scope.scrollBy((value.viewportOffset() + values.offset).toFloat())
            }
            // Writes the nullable Long into the preferences being edited, under the captured key.
            9 -> {
                val persistentNotifMediaId = second as Long?
                val valueName = receiver as MutablePreferences
                val key = first as Preferences.Key<Long?>
                valueName.set(key, persistentNotifMediaId)
            }
            // Reacts to the current auth state. On a successful resend it stores the countdown and
            // hides the error flag; a failed resend or a ResendFailure shows it, and any other
            // state changes nothing.
            1 -> {
                val isLimitExceeded = receiver as MutableState<AuthState>
                val isRevoked = first as MutableIntState
                val apiErrorMessage = second as MutableState<Boolean>

                when (val value = isLimitExceeded.value) {
                    is ResendResult -> {
                        if (value.isSuccess) {
                            // Negative values are clamped, so -5 becomes 0 and 42 stays 42.
                            isRevoked.intValue = value.resendInSeconds.coerceAtLeast(0)
                            apiErrorMessage.setVisibleFlag(false)
                        } else
                            apiErrorMessage.setVisibleFlag(true)
                    }
                    is ResendFailure -> apiErrorMessage.setVisibleFlag(true)
                    else -> {}
                }
            }
            // Replaces the Lottie images named image_0 and image_5 with drawable resources from
            // the sticker data, scaled to each asset's width and height. A null composition skips
            // both.
            4 -> {
                val audioDecoder = second as LocalStickerData
                val imageAssetBitmapTextFactory = first as Context
                val lottieViewHolder = receiver as LottieViewHolder
                val lottieDrawable = lottieViewHolder.lottieView
                val audioRender = lottieViewHolder.lottieView
                lottieDrawable.composition?.let {
                    val bottomSheetImageAsset =
                        it.images["image_0"]
                    if (bottomSheetImageAsset != null) {
                        try {
                            val originalBitmap = BitmapFactory.decodeResource(
                                imageAssetBitmapTextFactory.resources,
                                audioDecoder.dialogImage
                            )
                            val scaledBitmap =
                                Bitmap.createScaledBitmap(
                                    originalBitmap!!,
                                    bottomSheetImageAsset.width,
                                    bottomSheetImageAsset.height,
                                    true
                                )
                            audioRender.updateBitmap("image_0", scaledBitmap)
                            // createScaledBitmap returns the source itself when the size already
                            // matches, so the original is recycled only when a separate scaled
                            // copy exists.
                            if (!originalBitmap.equals(scaledBitmap)) {
                                originalBitmap.recycle()
                            }
                        } catch (exception: Exception) {
                            // Any failure, including a null decode hitting the !! assertion, is
                            // swallowed and logged only when TagLogger is enabled; the other image
                            // is still attempted.
                            if (TagLogger.enabled) Logging.logger.debug(exception.message)
                        }
                    }

                    val ratingImageAsset =
                        it.images["image_5"]
                    if (ratingImageAsset != null) {
                        try {
                            val originalRatingImage = BitmapFactory.decodeResource(
                                imageAssetBitmapTextFactory.resources,
                                audioDecoder.dialogData.ratingImage
                            )
                            val scaledRatingImage =
                                Bitmap.createScaledBitmap(
                                    originalRatingImage!!,
                                    ratingImageAsset.width,
                                    ratingImageAsset.height,
                                    true
                                )
                            audioRender.updateBitmap("image_5", scaledRatingImage)
                            if (!originalRatingImage.equals(scaledRatingImage)) {
                                originalRatingImage.recycle()
                            }
                        } catch (exception: Exception) {
                            if (TagLogger.enabled) Logging.logger.debug(exception.message)
                        }
                    }

                }
            }
            // Does the same as kind 4, but the source bitmaps come from the two states. A null
            // state value leaves that image untouched, and the source bitmaps are not recycled
            // here.
            5 -> {
                val lottieViewHolder = receiver as LottieViewHolder
                val setBitmap = first as MutableState<Bitmap?>
                val setRatingBitmap = second as MutableState<Bitmap?>
                val lottieDrawable = lottieViewHolder.lottieView
                val audioRender = lottieViewHolder.lottieView

                lottieDrawable.composition?.let {
                    val bottomSheetImageAsset =
                        it.images["image_0"]
                    if (bottomSheetImageAsset != null) {
                        try {
                            val scaledBitmap = setBitmap.value?.let { bitmap ->
                                Bitmap.createScaledBitmap(
                                    bitmap,
                                    bottomSheetImageAsset.width,
                                    bottomSheetImageAsset.height,
                                    true
                                )
                            }

                            scaledBitmap?.let { value ->
                                audioRender.updateBitmap("image_0", value)
                            }
                        } catch (exception: Exception) {
                            if (TagLogger.enabled) Logging.logger.debug(exception.message)
                        }
                    }

                    val ratingImageAsset =
                        it.images["image_5"]
                    if (ratingImageAsset != null) {
                        try {
                            val scaledRatingImage = setRatingBitmap.value?.let { bitmap ->
                                Bitmap.createScaledBitmap(
                                    bitmap,
                                    ratingImageAsset.width,
                                    ratingImageAsset.height,
                                    true
                                )
                            }
                            scaledRatingImage?.let { value ->
                                audioRender.updateBitmap("image_5", value)
                            }

                        } catch (exception: Exception) {
                            if (TagLogger.enabled) Logging.logger.debug(exception.message)
                        }
                    }
                }
            }
            // Starts two ScrollSuspendLambda coroutines on the same host and handle, with modes 1
            // and 2. UNDISPATCHED runs each one in the caller's thread until its first suspension,
            // so the first starts before the second.
            11 -> {
                val scope = receiver as CoroutineScope
                val eventLiveData = first as ActivityHost
                val closeObserver = second as ScrollHandle
                scope.launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = ScrollSuspendLambda(eventLiveData, closeObserver, 1) as suspend CoroutineScope.() -> Unit
                )
                // Only the second Job is returned; the first is reachable only through the scope.
                return scope.launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = ScrollSuspendLambda(eventLiveData, closeObserver, 2) as suspend CoroutineScope.() -> Unit
                )
            }
            10 -> {
                val value = receiver as CoroutineScope
                val deviceEvent = first as String
                val s = second as String
                // Launches in the received scope with default start, passing second before first
                // to DeviceEventTask.
                return value.launch(block = DeviceEventTask(s, 2, deviceEvent))
            }
            // Handles a review-prompt screen being shown. Window styling applies to A2, and start
            // and view tracking apply to whichever screen is current.
            3 -> {
                val dialog = receiver as PrefsHolderDialog
                val screen = first as TrustpilotPromptDialogScreen
                val value = second as TrustpilotPromptState

                // For A2 only, the dialog window draws edge to edge with an opaque palette-colored
                // navigation bar and light-content icons off. A dialog without a window is left
                // unstyled.
                if (screen == TrustpilotPromptDialogScreen.A2) {
                    val d = dialog.dialog
                    val window = d?.window
                    if (window != null) {
                        with(window) {
                            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
                            WindowCompat.setDecorFitsSystemWindows(this, false)
                            navigationBarColor = ColorUtils.toArgb(ColorPalette.navigationBar)
                            // isNavigationBarContrastEnforced exists only from API 29, so older
                            // devices skip it.
                            if (Build.VERSION.SDK_INT >= 29) {
                                isNavigationBarContrastEnforced = false
                            }
                            WindowCompat.getInsetsController(this, decorView).isAppearanceLightNavigationBars = false
                        }
                    }
                }
                // Nothing is tracked once the prompt is closed, or when this screen is no longer
                // the current one.
                if (!value.isClosed && screen == value.currentScreen()) {
                    if (!value.isStarted) {
                        value.isStarted = true
                        value.onStarted()
                    }
                    // Each screen is reported only the first time it is shown.
                    if (value.viewedScreens.add(screen)) {
                        // Maps the enum ordinal to its event: 0 to A1, 1 to A2, 2 to B1, 3 to B2.
                        // Any further ordinal throws.
                        val event = when (screen.ordinal) {
                            0 -> TrustpilotEvent.A1Viewed
                            1 -> TrustpilotEvent.A2Viewed
                            2 -> TrustpilotEvent.B1Viewed
                            3 -> TrustpilotEvent.B2Viewed
                            else -> throw NoWhenBranchMatchedException()
                        }
                        value.tracker.track(event)
                    }
                }
            }
            2 -> {
                val lifecycleOwner = receiver as LifecycleOwner
                val screen = first as OnboardingState
                val navController = second as NavController
                // The observer is bound to lifecycleOwner, so it is active only while that owner
                // is started and is removed when the owner is destroyed.
                OnboardingEvents.events.observe(
                    lifecycleOwner,
                    FunctionObserver(OnboardingNavHost(screen, navController, 1), 6)
                )
            }
            else -> {
                // Runs for every kind not matched above.
                val value = (receiver as MutableState<Set<NavBackStackEntry>>).value
                val navigator = first as DialogNavigator
                val disposedEntries = second as SnapshotStateList<NavBackStackEntry>
                for (entry in value) {
                    // An entry is marked complete only if its transition is no longer in progress
                    // and it is not in disposedEntries, so entries still animating or already
                    // disposed are left alone.
                    if (!navigator.state.transitionsInProgress.value.contains(entry) && !disposedEntries.contains(entry)) {
                        navigator.state.markTransitionComplete(entry)
                    }
                }
            }
        }
        // Reached by every branch except kinds 10 and 11, which return earlier.
        return Unit
    }
}
