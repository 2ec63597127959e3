/*
 * Gathers static helpers in the companion of an abstract activity-result base: float tensor
 * operations, image-header probing over Glide parser lists, rectangle geometry for directional
 * focus search, Compose screens that emit nodes and remember values by hand, and argument checks.
 * Every tensor operation first checks CrashReporter for a recorded AppUtils failure and records
 * any Throwable it catches; in either case it returns null or does nothing. linearForward builds
 * on matMul, isBestCandidate on overlapsInDirection and getGapInDirection, the index checks on
 * formatIndexError, and the theme readers on resolveThemeAttribute. HomeScreen gets its
 * NavController and back-stack state from rememberCompositionHolder and rememberViewModelState,
 * while SelectorRow feeds view-model flows into StatusTabs.
 */
package app.core

import coil.request.changedLong
import coil.request.changedBoolean
import coil.request.changedInt
import coil.request.shouldExecute
import coil.request.getDefaultsInvalid
import runtime.currentCompositionLocalMap
import runtime.updateScope
import E6.Tensor
import E6.TextTokenizer
import account.AccountStore
import actions.ClickAction
import actions.WorkoutItemRestart
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Bundle
import android.os.Looper
import android.text.SpannableStringBuilder
import android.util.TypedValue
import layoutweight.LayoutWeightElement
import androidx.compose.runtime.tooling.DiagnosticComposeException
import androidx.compose.ui.platform.LocalContext
import androidx.compose.animation.core.Animatable
import animation.Animatables
import androidx.activity.result.contract.ActivityResultContract
import back.BackHandlers
import camera.CallbackContainer
import camera.IndicatorAnimation
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.CameraCaptureCallbacks
import challenge.ChallengeUiState
import challenge.DismissAction
import challenge.IdleState
import challenge.LoadingState
import checks.Checks
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.google.android.gms.common.api.internal.ListenerHolder
import checks.Preconditions
import common.CommonComposables
import common.Lerp
import concat.StringConcat
import coords.Coordinates
import app.crash2.CrashReporter
import derived.RouteEffect
import derived.StateReader
import designsystem.Palette
import designsystem.Typography
import diagnostics.ComposeExceptions
import effects.DefaultAction
import exceptions.Throwables
import ext.Extensions
import features.FeatureGate
import flow.ReadonlySharedFlow
import format.Formatters
import androidx.compose.animation.core.AnimationVector1D
import graphics.Color
import graphics.copyAlpha
import graphics.WHITE
import graphics.Graphics
import graphics.TintFilter
import home.BackAction
import home.HomeScreenRestart
import image.Images
import com.bumptech.glide.load.ImageHeaderParser
import imaging.getBufferType
import imaging.getStreamType
import indicator.IndicatorPositions
import interaction.Interactions
import java.io.IOException
import java.io.InputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.Locale
import kotlin.NoWhenBranchMatchedException
import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min
import lambdas.ComposableLambdas
import androidx.compose.foundation.interaction.MutableInteractionSource
import layout.BoxLayouts
import layout.Boxes
import layout.Columns
import layout.Rows
import layout.SaverSaveFunction
import material.MaterialText
import model.Level
import model.StatusTab
import navfactory.ControllerFactory
import navhost.NavHosts
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.Navigator
import navsaver.RestoreFunction
import node.NodeSetters
import ui.CompositionLocals
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import progress.ProgressRingContent
import progress.ProgressRingRestart
import ranges.Ranges
import remote.RemoteImages
import requests.Requests
import res.ResourceStrings
import restart.SelectorRowRestart
import coil.request.ComposeRuntime
import androidx.compose.foundation.layout.Arrangement
import coil.request.endGroup
import coil.request.EmptyMarker
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import runtime.RuntimeErrors
import saveable.RememberSaveable
import saver.SaverImpl
import scroll.CandidateCollector
import scroll.ScrollCaptureCandidate
import com.facebook.AccessToken
import com.facebook.GraphRequest
import sdk.RequestCallback
import com.facebook.FacebookSdk
import androidx.compose.runtime.State
import androidx.compose.ui.semantics.ScrollAxisRange
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import semantics.SemanticsUtils
import session.DeviceSession
import shape.Shapes
import statustabs.SelectTabAction
import statustabs.StatusTabsRestart
import statustabs.TabChangeEffect
import statustabs.TabsContent
import app.billing.SharedUtils
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import com.google.common.base.Strings
import subscription.Subscription
import androidx.compose.ui.semantics.SemanticsProperties
import text.toAnnotatedText
import androidx.compose.ui.text.AnnotatedString
import text.TextLayoutHolder
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.MultiParagraph
import theme.AppColors
import androidx.compose.ui.text.style.ResolvedTextDirection
import ui.ComposedModifiers
import ui.EmptyModifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import viewmodel.MainViewModel
import app.workout.Workout
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavDestination

/**
 * Declares two abstract hooks: one builds an Intent from a context and an untyped input, and the
 * other maps a result code and returned Intent to a value. createStyle returns null unless a
 * subclass overrides it. The companion holds no fields, so its helpers keep state only through the
 * composer they receive and CrashReporter.
 */
abstract class AppUtils {
    abstract fun createIntent(context: Context, input: Any?): Intent
    abstract fun handleActivityResult(intent: Intent?, resultCode: Int): Any?
    open fun createStyle(context: Context, input: Any?): ActivityResultContract.SynchronousResult<Any?>? = null

    companion object {
        /**
         * Passes each argument to Preconditions.checkNotNull with its own message, in the order
         * listener, looper, type, before building the holder. The !! operators then throw
         * NullPointerException for any null that got past those checks.
         */
        @JvmStatic
        fun createListenerHolder(looper: Looper?, listener: Any?, listenerType: String?): ListenerHolder<Any> {
            Preconditions.checkNotNull(listener, "Listener must not be null")
            Preconditions.checkNotNull(looper, "Looper must not be null")
            Preconditions.checkNotNull(listenerType, "Listener type must not be null")
            return ListenerHolder(looper!!, listener!!, listenerType!!)
        }

        /**
         * Wraps the NavController's currentBackStackEntryFlow in a ReadonlySharedFlow and collects
         * it as Compose state through the given composer, so it must be called during composition.
         * Until the flow emits, the state can hold null, and HomeScreen treats that as having no
         * route.
         */
        @JvmStatic
        fun rememberViewModelState(compositionHolder: NavController, composer: Composer): MutableState<*> {
            val backStackFlow = compositionHolder.impl.currentBackStackEntryFlow
            return ComposeRuntime.collectAsState(ReadonlySharedFlow(backStackFlow), null, null, composer, 48, 2) as MutableState<*>
        }

        /**
         * Computes a dense layer, x times w plus b added to every row, for x of shape [batch, in]
         * and w of shape [in, out]. The product comes from matMul, and the bias is then added in
         * place to the product's data. Example with batch 2, out 3 and b = [1, 2, 3]: element (1,
         * 2) sits at index 1*3+2 = 5 and gains 3. b's length sets the column count used for
         * indexing, so it must equal w's second dimension. A null from matMul makes the !! throw
         * inside the try, which records the failure and returns null.
         */
        @JvmStatic
        fun linearForward(x: Tensor, w: Tensor, b: Tensor): Tensor? {
            // The crash guard disables this class after it has recorded a failure.
            if (CrashReporter.isRecorded(AppUtils::class.java)) return null
            try {
                val batch = x.shape[0]
                val outDim = b.shape[0]

                val z = matMul(x, w)!!
                val bData = b.data
                val zData = z.data
                for (i in 0 until batch) {
                    for (j in 0 until outDim) {
                        zData[i * outDim + j] += bData[j]
                    }
                }
                return z
            } catch (th: Throwable) {
                CrashReporter.recordThrowable(th, AppUtils::class.java)
                return null
            }
        }

        /**
         * Builds a [texts, 128, d] tensor in which each position holds a row of w, and d is w's
         * column count. Each text is tokenized, and tokens[j] chooses the row of w that is copied
         * to position j. Example with d = 4: text 1, position 2 and token 7 copy wData[28..31] to
         * oData[520..523]. A token list shorter than 128, or a token id past w's rows, throws
         * inside the try, so the failure is recorded and null is returned.
         */
        @JvmStatic
        fun embedTexts(texts: Array<String>, w: Tensor): Tensor? {
            if (CrashReporter.isRecorded(AppUtils::class.java)) return null
            try {
                val b = texts.size
                val l = 128
                val d = w.shape[1]
                val out = Tensor(intArrayOf(b, l, d))
                val oData = out.data
                val wData = w.data
                for (i in 0 until b) {
                    val tokens = TextTokenizer.instance.tokenize(texts[i])
                    for (j in 0 until l) {
                        val srcIdx = tokens[j] * d
                        val dstIdx = i * l * d + j * d
                        System.arraycopy(wData, srcIdx, oData, dstIdx, d)
                    }
                }
                return out
            } catch (th: Throwable) {
                CrashReporter.recordThrowable(th, AppUtils::class.java)
                return null
            }
        }

        /**
         * Flattens every dimension after the first into one, in place: shape [2, 3, 4] becomes [2,
         * 12]. Rank 0 or 1 returns early and leaves the tensor untouched. Because the data is
         * row-major, the values keep their order. They are copied into a fresh array sized by
         * TextTokenizer.elementCount of the new shape, copying only as many values as both the old
         * size and the new size allow, and then data and size are replaced.
         */
        @JvmStatic
        fun reshapeTo2d(x: Tensor) {
            if (CrashReporter.isRecorded(AppUtils::class.java)) return
            try {
                val shape = x.shape
                if (shape.size <= 1) return
                var product = 1
                for (i in 1 until shape.size) {
                    product *= x.shape[i]
                }
                val newShape = intArrayOf(x.shape[0], product)
                x.shape = newShape
                val newSize = TextTokenizer.elementCount(newShape)
                val newData = FloatArray(newSize)
                System.arraycopy(x.data, 0, newData, 0, min(x.size, newSize))
                x.data = newData
                x.size = newSize
            } catch (th: Throwable) {
                CrashReporter.recordThrowable(th, AppUtils::class.java)
            }
        }

        /**
         * Asks each parser in turn for an orientation and returns the first answer other than -1.
         * It returns -1 for a null stream, an empty list, or when every parser answers -1. A
         * stream without mark support is wrapped in a RecyclableBufferedInputStream from the pool
         * so it can be rewound. The pool is also passed with !! to every parser, so a null pool
         * throws NullPointerException as soon as the list is non-empty.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun parseImageType(list: List<ImageHeaderParser>, inputStream: InputStream?, byteArrayPool: ArrayPool?): Int {
            if (inputStream == null) return -1
            var bufferedInputStream: InputStream = inputStream
            if (!inputStream.markSupported()) {
                bufferedInputStream = RecyclableBufferedInputStream(inputStream, byteArrayPool!!)
            }
            // Marks 5,242,880 bytes (5 MiB) as the read limit, so a parser may read up to that far
            // and still be rewound. Under InputStream's contract, reading past the limit may make
            // reset throw an IOException.
            bufferedInputStream.mark(5242880)
            var imageType = -1
            for (i in list) {
                try {
                    val orientation = i.getOrientation(bufferedInputStream, byteArrayPool!!)
                    if (orientation != -1) {
                        imageType = orientation
                        break
                    }
                } finally {
                    // Resetting in finally rewinds the stream after every parser, including one
                    // that threw. The next parser, or the caller after an exception propagates,
                    // therefore starts again from the mark.
                    bufferedInputStream.reset()
                }
            }
            return imageType
        }

        /**
         * Chooses the text direction at a cursor offset. For empty text it uses the paragraph
         * direction. Otherwise it uses the bidi run direction when the offset before or after lies
         * on the same line, and the paragraph direction only when both neighbours sit on other
         * lines or past the text's ends. At offset 0 the left test is false without querying
         * offset -1, and at the text length the right test is false without querying length + 1.
         */
        @JvmStatic
        fun adjustCursorOffset(layout: TextLayoutHolder, offset: Int): ResolvedTextDirection {
            val textLayout: TextLayoutResult = layout.textLayout
            val lineMap: MultiParagraph = layout.lineMap
            if (textLayout.annotatedText.text.isEmpty()) return layout.getParagraphDirection(offset)
            val lineId = lineMap.getLineForOffset(offset)
            val leftBoundary = offset != 0 && lineId == lineMap.getLineForOffset(offset - 1)
            val rightBoundary = offset != textLayout.annotatedText.text.length &&
                lineId == lineMap.getLineForOffset(offset + 1)
            return if (leftBoundary || rightBoundary) layout.getBidiRunDirection(offset) else layout.getParagraphDirection(offset)
        }

        /**
         * Uses the same rewinding scheme as parseImageType, but asks each parser for a stream type
         * and returns the first answer other than ImageType.UNKNOWN, which is null if a parser
         * returns null. A null stream or an empty list gives UNKNOWN. Here the pool is
         * dereferenced only when the stream lacks mark support and must be wrapped.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun getImageTypeFromStream(list: List<ImageHeaderParser>, inputStream: InputStream?, byteArrayPool: ArrayPool?): ImageType? {
            if (inputStream == null) return ImageType.UNKNOWN
            var bufferedInputStream: InputStream = inputStream
            if (!inputStream.markSupported()) {
                bufferedInputStream = RecyclableBufferedInputStream(inputStream, byteArrayPool!!)
            }
            bufferedInputStream.mark(5242880)
            var result: ImageType? = ImageType.UNKNOWN
            for (i in list) {
                try {
                    result = i.getStreamType(bufferedInputStream)
                    if (result != ImageType.UNKNOWN) {
                        return result
                    }
                } finally {
                    bufferedInputStream.reset()
                }
            }
            return result
        }

        /**
         * Buffer variant: each parser reads the ByteBuffer directly, and the finally block sets
         * its position back to 0 after every attempt, so no parser sees a partly consumed buffer.
         * It returns the first answer other than UNKNOWN. A null buffer or an empty list gives
         * UNKNOWN.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun getImageTypeFromBuffer(list: List<ImageHeaderParser>, byteBuffer: ByteBuffer?): ImageType? {
            if (byteBuffer == null) return ImageType.UNKNOWN
            for (i in list) {
                try {
                    val type = i.getBufferType(byteBuffer)
                    if (type != ImageType.UNKNOWN) {
                        return type
                    }
                } finally {
                    (byteBuffer as Buffer).position(0)
                }
            }
            return ImageType.UNKNOWN
        }

        /**
         * Tests whether candidate lies beyond frame in the given direction; the four directions
         * mirror one another. For 17, the candidate must start left of frame.left and must not
         * reach frame.right while crossing frame's left edge. A frame spanning x 100..200 with a
         * candidate at 20..80 passes, while a candidate at 120..220 fails. 33 applies the same
         * test to top and bottom, and 66 and 130 apply the reversed tests toward the right and the
         * bottom. Any other value throws IllegalArgumentException.
         */
        @JvmStatic
        fun isCandidateInDirection(direction: Int, frame: Rect, candidate: Rect): Boolean {
            if (direction == 17) {
                val frameRight = frame.right
                val candidateRight = candidate.right
                if ((frameRight <= candidateRight && frame.left < candidateRight) || frame.left <= candidate.left) return false
            } else if (direction == 33) {
                val frameBottom = frame.bottom
                val candidateBottom = candidate.bottom
                if ((frameBottom <= candidateBottom && frame.top < candidateBottom) || frame.top <= candidate.top) return false
            } else if (direction == 66) {
                val frameLeft = frame.left
                val candidateLeft = candidate.left
                if ((frameLeft >= candidateLeft && frame.right > candidateLeft) || frame.right >= candidate.right) return false
            } else {
                if (direction != 130) throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                val frameTop = frame.top
                val candidateTop = candidate.top
                if ((frameTop >= candidateTop && frame.bottom > candidateTop) || frame.bottom >= candidate.bottom) return false
            }
            return true
        }

        /**
         * Each half is read with Float.fromBits, and the two interpolated floats are repacked with
         * the first one shifted into the upper 32 bits. The lower result is masked with 4294967295
         * (0xFFFFFFFF) after toLong, because a negative Int sign-extends and would otherwise fill
         * the upper half with ones.
         */
        @JvmStatic
        fun lerpColor(fraction: Float, from: Long, to: Long): Long {
            // Interpolates the two packed 32-bit float halves independently.
            val r = Lerp.lerp(Float.fromBits((from shr 32).toInt()), Float.fromBits((to shr 32).toInt()), fraction)
            val g = Lerp.lerp(Float.fromBits((from and 4294967295L).toInt()), Float.fromBits((to and 4294967295L).toInt()), fraction)
            return (r.toRawBits().toLong() shl 32) or (g.toRawBits().toLong() and 4294967295L)
        }

        /**
         * Measures the empty space from a's edge to b's facing edge: a.left - b.right for 17,
         * b.left - a.right for 66, and the same with top and bottom for 33 and 130. Overlap gives
         * a negative value, which is clamped to 0. With a.left at 100, b.right at 80 gives 20,
         * while b.right at 120 gives 0. Other directions throw.
         */
        @JvmStatic
        fun getGapInDirection(direction: Int, a: Rect, b: Rect): Int {
            val gap = if (direction == 17) {
                a.left - b.right
            } else if (direction == 33) {
                (a.top - b.bottom)
            } else if (direction == 66) {
                (b.left - a.right)
            } else {
                if (direction != 130) throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                b.top - a.bottom
            }
            return max(0, gap)
        }

        /**
         * Max-pools a [batch, length, features] tensor along the length axis with window poolSize
         * and step 1, so the output length is length - poolSize + 1. Each feature is pooled on its
         * own, and within a window the source index steps by d to stay in the same feature column.
         * Example with length 5 and poolSize 2: there are 4 outputs, and output 1 takes, per
         * feature, the maximum of input rows 1 and 2.
         */
        @JvmStatic
        fun slidingMaxPool(x: Tensor, poolSize: Int): Tensor? {
            if (CrashReporter.isRecorded(AppUtils::class.java)) return null
            try {
                val b = x.shape[0]
                val l = x.shape[1]
                val d = x.shape[2]
                val lOut = l - poolSize + 1
                val out = Tensor(intArrayOf(b, lOut, d))
                val xData = x.data
                val oData = out.data
                for (batch in 0 until b) {
                    for (feature in 0 until d) {
                        for (framePos in 0 until lOut) {
                            val outIdx = batch * lOut * d + framePos * d + feature
                            val srcStart = batch * l * d + framePos * d + feature
                            // Starts from the smallest positive float, so negative inputs pool to it.
                            oData[outIdx] = Float.MIN_VALUE
                            for (window in 0 until poolSize) {
                                val srcIdx = srcStart + window * d
                                oData[outIdx] = max(oData[outIdx], xData[srcIdx])
                            }
                        }
                    }
                }
                return out
            } catch (th: Throwable) {
                CrashReporter.recordThrowable(th, AppUtils::class.java)
                return null
            }
        }

        /**
         * Gives the distance between the centres of a and b across the search axis: vertical
         * centres for 17 and 66, horizontal centres for 33 and 130. Example for 17: a with top 0
         * and height 100 has centre 50, b with top 80 and height 40 has centre 100, so the
         * distance is 50. Integer halving rounds odd sizes down. Other directions throw.
         */
        @JvmStatic
        fun getBeamDistance(direction: Int, a: Rect, b: Rect): Int {
            return if (direction == 17 || direction == 66) {
                abs((a.top + (a.height() / 2)) - (b.top + (b.height() / 2)))
            } else if (direction == 33 || direction == 130) {
                abs((a.left + (a.width() / 2)) - (b.left + (b.width() / 2)))
            } else {
                throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
        }

        /**
         * Multiplies x, read row-major as [batch, inDim], by w of shape [inDim, outDim]. inDim
         * comes from w and x's own second dimension is never read, so the two must match for the
         * indexing to line up. Each output cell is set to 0 before it accumulates. Example with
         * outDim 3: cell (1, 2) is at index 5 and sums x[1, i] * w[i, 2] over every i.
         */
        @JvmStatic
        fun matMul(x: Tensor, w: Tensor): Tensor? {
            if (CrashReporter.isRecorded(AppUtils::class.java)) return null
            try {
                val batch = x.shape[0]
                val inDim = w.shape[0]
                val outDim = w.shape[1]
                val out = Tensor(intArrayOf(batch, outDim))
                val xData = x.data
                val wData = w.data
                val oData = out.data
                for (b in 0 until batch) {
                    for (j in 0 until outDim) {
                        val outIdx = b * outDim + j
                        oData[outIdx] = 0.0f
                        for (i in 0 until inDim) {
                            oData[outIdx] += xData[b * inDim + i] * wData[i * outDim + j]
                        }
                    }
                }
                return out
            } catch (th: Throwable) {
                CrashReporter.recordThrowable(th, AppUtils::class.java)
                return null
            }
        }

        /**
         * Clamps negative entries to 0 in place across the whole backing array, walking it by the
         * array's own length rather than by the shape. NaN fails the < 0 test and stays unchanged.
         */
        @JvmStatic
        fun reluInPlace(x: Tensor) {
            if (CrashReporter.isRecorded(AppUtils::class.java)) return
            try {
                val data = x.data
                for (i in data.indices) {
                    if (data[i] < 0.0f) data[i] = 0.0f
                }
            } catch (th: Throwable) {
                CrashReporter.recordThrowable(th, AppUtils::class.java)
            }
        }

        /**
         * Creates or restores a NavController that survives recomposition and saved state, then
         * registers the given navigators with it. The controller factory sits in a remembered slot
         * and is rebuilt only when the LocalContext instance changes. rememberSaveable is keyed by
         * a copy of the navigators array and saves through SaverImpl. The remember calls must keep
         * this order, since Compose matches stored values by position.
         */
        @JvmStatic
        fun rememberCompositionHolder(models: Array<Navigator<out NavDestination>>, composer: Composer): NavController {
            val context = composer.consume(LocalContext) as Context
            // Arrays.copyOf gives rememberSaveable its own key array, so later writes to models do
            // not change the keys it compares.
            val inputs = Arrays.copyOf(models, models.size)
            val save = SaverSaveFunction(9)
            val restore = RestoreFunction(context, 4)
            val saver = SaverImpl(27, save, restore)

            val contextChanged = composer.changedInstance(context)
            var factory = composer.rememberedValue()
            if (contextChanged || factory === EmptyMarker.EMPTY) {
                factory = ControllerFactory(context, 5)
                composer.updateRememberedValue(factory)
            }

            val rememberSaveable = RememberSaveable.rememberSaveable(inputs, saver, factory as Function0<Any?>, composer, 0, 4) as NavController

            // Navigators are added on every composition, not only when the controller is first
            // created.
            for (model in models) {
                rememberSaveable.impl.navigatorProvider.addNavigator(model)
            }

            return rememberSaveable
        }

        /**
         * Resolves a theme attribute with reference following enabled, so an attribute that points
         * at another resource yields the final value. It returns null when the current theme does
         * not define the attribute.
         */
        @JvmStatic
        fun resolveThemeAttribute(context: Context, attributeRes: Int): TypedValue? {
            val typedValue = TypedValue()
            return if (context.theme.resolveAttribute(attributeRes, typedValue, true)) typedValue else null
        }

        /**
         * Reads data as a boolean (nonzero means true) only when the resolved TypedValue has type
         * 18. An unresolved attribute or any other type returns defaultValue.
         */
        @JvmStatic
        fun getThemeBoolean(context: Context, attr: Int, defaultValue: Boolean): Boolean {
            val typedValue = resolveThemeAttribute(context, attr)
            return if (typedValue != null && typedValue.type == 18) typedValue.data != 0 else defaultValue
        }

        /**
         * Works like resolveThemeAttribute, but when the theme lacks the attribute it throws
         * IllegalArgumentException, whose message names methodName and the attribute's resource
         * name.
         */
        @JvmStatic
        fun requireThemeAttribute(attributeRes: Int, context: Context, methodName: String): TypedValue {
            val typedValue = resolveThemeAttribute(context, attributeRes)
            if (typedValue != null) return typedValue

            throw IllegalArgumentException(String.format(
                "%1\$s requires a value for the %2\$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                methodName,
                context.resources.getResourceName(attributeRes)
            ))
        }

        /**
         * Returns true only when all of these hold: the feature gate is on, a current subscription
         * and a subscription body exist, the body lists subscriptions, one of them has the current
         * subscription's product id, and that entry is active and not expired. Each missing piece
         * returns false at once. Only the first entry with a matching product id is checked.
         */
        @JvmStatic
        fun isSubscriptionActive(): Boolean {
            if (!FeatureGate.isEnabled()) return false
            val userId = AccountStore.INSTANCE.getCurrentSubscription() ?: return false
            val user = AccountStore.INSTANCE.getSubscriptionBody() ?: return false
            val entitlements = user.getSubscriptions() ?: return false
            val activeEntitlement = entitlements.find { (it as Subscription).getProductId() == userId.getProductId() } as Subscription? ?: return false
            return !activeEntitlement.isExpired() && activeEntitlement.isActive()
        }

        /**
         * Applies softmax to each row of a [batch, features] tensor in place. It finds the row
         * maximum, replaces each value with exp(value - max), and then divides by the row sum.
         * Subtracting the maximum keeps exp's argument at or below 0 in rows that hold a positive
         * value, which avoids overflow. Example row [1, 2, 3]: the max is 3, the exponentials are
         * about 0.135, 0.368 and 1 with sum 1.503, and the results are about 0.090, 0.245 and
         * 0.665.
         */
        @JvmStatic
        fun softmaxInPlace(x: Tensor) {
            if (CrashReporter.isRecorded(AppUtils::class.java)) return
            try {
                val shape = x.shape
                val batch = shape[0]
                val features = shape[1]
                val data = x.data
                for (b in 0 until batch) {
                    val start = b * features
                    val end = start + features
                    var max = Float.MIN_VALUE
                    for (idx in start until end) {
                        if (data[idx] > max) max = data[idx]
                    }
                    var sum = 0.0f
                    for (idx in start until end) {
                        data[idx] = exp((data[idx] - max).toDouble()).toFloat()
                        sum += data[idx]
                    }
                    for (idx in start until end) {
                        data[idx] /= sum
                    }
                }
            } catch (th: Throwable) {
                CrashReporter.recordThrowable(th, AppUtils::class.java)
            }
        }

        /**
         * Appends a form of callback to list. A CallbackContainer contributes its wrapped
         * callback. A ComboCameraCaptureCallback throws NullPointerException and adds nothing. Any
         * other callback is added wrapped in IndicatorAnimation.
         */
        @JvmStatic
        fun addModelSource(callback: CameraCaptureCallback, list: ArrayList<Any?>) {
            when (callback) {
                is CameraCaptureCallbacks.ComboCameraCaptureCallback -> throw NullPointerException()
                is CallbackContainer -> list.add(callback.callback)
                else -> list.add(IndicatorAnimation(callback))
            }
        }

        /**
         * Swaps the rows and columns of a 2D tensor: the element at (r, c), stored at r*cols + c,
         * moves to c*rows + r. Example with a 2 x 3 input: element (0, 2) at index 2 lands at
         * index 4 of the 3 x 2 output.
         */
        @JvmStatic
        fun transpose(x: Tensor): Tensor? {
            if (CrashReporter.isRecorded(AppUtils::class.java)) return null
            try {
                val rows = x.shape[0]
                val cols = x.shape[1]
                val out = Tensor(intArrayOf(cols, rows))

                val inputData = x.data
                val outputData = out.data

                for (r in 0 until rows) {
                    for (c in 0 until cols) {
                        outputData[c * rows + r] = inputData[r * cols + c]
                    }
                }
                return out
            } catch (th: Throwable) {
                CrashReporter.recordThrowable(th, AppUtils::class.java)
                return null
            }
        }

        /**
         * Reverses the axis order of a 3D tensor, so shape [a, b, c] becomes [c, b, a] and element
         * (i, j, k) moves to (k, j, i). Example with a = 2, b = 3, c = 4: element (1, 0, 2) at
         * source index 12 + 0 + 2 = 14 lands at 2*6 + 0*2 + 1 = 13. This is a full reversal of the
         * axes, not a swap of only two.
         */
        @JvmStatic
        fun permute3d(x: Tensor): Tensor? {
            if (CrashReporter.isRecorded(AppUtils::class.java)) return null
            try {
                val a = x.shape[0]
                val b = x.shape[1]
                val c = x.shape[2]
                val out = Tensor(intArrayOf(c, b, a))
                val xData = x.data
                val oData = out.data
                for (i in 0 until a) {
                    for (j in 0 until b) {
                        for (k in 0 until c) {
                            val srcIdx = i * b * c + j * c + k
                            val dstIdx = k * a * b + j * a + i
                            oData[dstIdx] = xData[srcIdx]
                        }
                    }
                }
                return out
            } catch (th: Throwable) {
                CrashReporter.recordThrowable(th, AppUtils::class.java)
                return null
            }
        }

        /**
         * Composable that draws a progress ring. It records which arguments changed, fills in
         * defaults, derives progress and milestones, and hands everything to ProgressRingContent
         * inside a BoxWithConstraints. At the end it installs a restart scope so Compose can
         * recompose this function alone with the same arguments.
         */
        @JvmStatic
        fun ProgressRing(modifier: Modifier, total: Int, current: Int, trackColor: Long, progressColor: Long, startIconRes: Int, endIconRes: Int, strokeWidth: Float, markerSize: Float, highlighted: Boolean, composer: Composer, changed: Int, defaults: Int) {
            var trackColor = trackColor
            var progressColor = progressColor
            var startIconRes = startIconRes
            var endIconRes = endIconRes
            var highlighted = highlighted
            composer.startRestartGroup(-1258659374)
            // Bit flags recording which parameters changed since the last composition.
            var dirty = (if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed) or
                (if (composer.changedInt(total)) 32 else 16) or (if (composer.changedInt(current)) 256 else 128)
            // Each defaults bit selects a parameter's default: 8 for trackColor, 0x10 for
            // progressColor, 0x20 for startIconRes, 0x40 for endIconRes and 0x200 for highlighted.
            // A defaulted parameter sets both bits of its dirty slot without asking the composer.
            // Otherwise the composer is asked only when the caller's changed bits for that slot
            // are clear.
            val trackColorDefault = defaults and 8
            if (trackColorDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or if (composer.changedLong(trackColor)) 2048 else 1024
            }
            val progressColorDefault = defaults and 0x10
            if (progressColorDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or if (composer.changedLong(progressColor)) 16384 else 8192
            }
            val startIconDefault = defaults and 0x20
            if (startIconDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((0x30000 and changed) == 0) {
                dirty = dirty or if (composer.changedInt(startIconRes)) 131072 else 65536
            }
            val endIconDefault = defaults and 0x40
            if (endIconDefault != 0) {
                dirty = dirty or 0x180000
            } else if ((changed and 0x180000) == 0) {
                dirty = dirty or if (composer.changedInt(endIconRes)) 1048576 else 524288
            }
            val highlightedDefault = defaults and 0x200
            if (highlightedDefault != 0) {
                dirty = dirty or 0x30000000
            } else if ((changed and 0x30000000) == 0) {
                dirty = dirty or if (composer.changedBoolean(highlighted)) 536870912 else 268435456
            }

            // shouldExecute receives the force bit (dirty and 1) and whether any masked parameter
            // bits differ from the pattern in which every parameter reports no change. When the
            // body does not run, the group is skipped and the previous output is kept.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378)) {
                // Defaults are substituted only after the change checks, so dirty reflects the
                // caller's arguments while the body works with the resolved values.
                if (trackColorDefault != 0) {
                    trackColor = Color.copyAlpha(0.25f, Color.White)
                }
                if (progressColorDefault != 0) {
                    progressColor = Color.WHITE
                }
                if (startIconDefault != 0) {
                    startIconRes = 2131231520
                }
                if (endIconDefault != 0) {
                    endIconRes = 2131231521
                }
                if (highlightedDefault != 0) {
                    highlighted = false
                }
                val currentValue = current.toFloat()
                val totalValue = total.toFloat()
                // Progress is current divided by total, clamped to 0..1. With total 20, current 5
                // gives 0.25 and current 30 gives 1.
                val progress = Ranges.coerceIn(currentValue / totalValue, 0.0f, 1.0f)
                val density = composer.consume(CompositionLocals.LocalDensity) as Density
                // The ring width is the larger of markerSize and strokeWidth, with both treated as
                // Dp.
                val ringWidth = (Ranges.maxOf(Dp(markerSize), Dp(strokeWidth)) as Dp).value
                // The milestones are 1, 20% and 65% of total rounded down, and total itself: total
                // 20 gives [1, 4, 13, 20]. Small totals can produce repeated or out-of-order
                // values, for example total 3 gives [1, 0, 1, 3].
                val milestones = listOf(1, floor(totalValue * 0.2f).toInt(), floor(totalValue * 0.65f).toInt(), total)
                val filledModifier = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)

                BoxLayouts.BoxWithConstraints(
                    filledModifier,
                    Alignment.Center,
                    ComposableLambdas.rememberComposableLambda(
                        -155258968,
                        ProgressRingContent(density, markerSize, ringWidth, milestones, total, trackColor, progress, progressColor, highlighted, strokeWidth, current, startIconRes, endIconRes),
                        composer
                    ),
                    composer, 3120, 4
                )
            } else {
                composer.skipToGroupEnd()
            }

            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart lambda receives the resolved colours, icons and flag together with
                // the original changed and defaults masks.
                scope.updateScope = ProgressRingRestart(modifier, total, current, trackColor, progressColor, startIconRes, endIconRes, strokeWidth, markerSize, highlighted, changed, defaults)
            }
        }

        /**
         * Composable that collects the tab list and the selected tab from MainViewModel's flows
         * and passes them to StatusTabs together with remembered selection and click handlers.
         * Whenever defaults are evaluated, the incoming modifier and visible are replaced by
         * EmptyModifier and true. The caller's values survive only on a pass where the lowest bit
         * of changed is set and the defaults are still valid, which skips the defaults block. The
         * remembered slots must keep their order.
         */
        @JvmStatic
        fun SelectorRow(changed: Int, selectorRowViewModel: MainViewModel, composer: Composer, modifier: Modifier?, onAction: Function0<Unit>, visible: Boolean) {
            var visible = visible
            composer.startRestartGroup(525088634)
            // ORing in 0x36 sets both bits of the modifier and visible slots, so only the view
            // model and onAction instances are compared by the composer here.
            val dirty = changed or 0x36 or (if (composer.changedInstance(selectorRowViewModel)) 256 else 128) or (if (composer.changedInstance(onAction)) 2048 else 1024)
            val modifier2: Modifier?
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.getDefaultsInvalid()) {
                    composer.skipToGroupEnd()
                    modifier2 = modifier
                } else {
                    modifier2 = EmptyModifier.INSTANCE
                    visible = true
                }
                composer.endDefaults()

                // The DefaultAction is created once and then reused, so ScreenEffect receives the
                // same callback instance on every pass.
                var cached = composer.rememberedValue()
                val empty = EmptyMarker.EMPTY
                if (cached === empty) {
                    cached = DefaultAction(20)
                    composer.updateRememberedValue(cached)
                }
                CommonComposables.ScreenEffect(null, cached as Function0<Unit>, composer, 48)
                val shronTabs = ComposeRuntime.collectStateFlow(selectorRowViewModel.tabsFlow, composer)
                val recentShrons = ComposeRuntime.collectStateFlow(selectorRowViewModel.selectedStatusFlow, composer)
                val tabs = shronTabs.value as List<*>
                val selectedTab = recentShrons.value as StatusTab?
                val viewModelChanged = composer.changedInstance(selectorRowViewModel)
                // SelectTabAction is rebuilt whenever the view model instance changes, so tab
                // selection always reaches the current view model.
                var selectAction = composer.rememberedValue()
                if (viewModelChanged || selectAction === empty) {
                    selectAction = SelectTabAction(selectorRowViewModel, 8)
                    composer.updateRememberedValue(selectAction)
                }
                val onTabSelected = selectAction as Function1<Any?, Unit>
                // The click handler is rebuilt when the collected selected-status state object
                // changes, or when onAction's dirty bits equal 2048, the value that marks it as
                // changed.
                val clickChanged = composer.changed(recentShrons) or ((dirty and 0x1c00) == 2048)
                var clickAction = composer.rememberedValue()
                if (clickChanged || clickAction === empty) {
                    clickAction = ClickAction(onAction, recentShrons, 7)
                    composer.updateRememberedValue(clickAction)
                }
                StatusTabs(modifier2, visible, tabs, selectedTab, onTabSelected, clickAction as Function0<Unit>, composer, 54)
            } else {
                composer.skipToGroupEnd()
                modifier2 = modifier
            }

            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope = SelectorRowRestart(modifier2, visible, selectorRowViewModel, onAction, changed, 9)
            }
        }

        /**
         * Attaches extra diagnostics to a composition error at most once. If any collected cause
         * is already a DiagnosticComposeException, it returns false without calling the provider.
         * Otherwise, a non-empty diagnostics list is wrapped in a DiagnosticComposeException,
         * added to error as suppressed, and true is returned. An empty list adds nothing and
         * returns false. If the provider throws, that throwable is added as suppressed instead and
         * false is returned. The original error is never replaced.
         */
        @JvmStatic
        fun logDiagnostics(error: Throwable, diagnosticsProvider: Function0<List<*>>): Boolean {
            val causes = ComposeExceptions.INSTANCE.collectCauses(error)
            var hasDiagnostics = false
            if (causes != null && !causes.isEmpty()) {
                val iterator = causes!!.iterator()
                while (iterator.hasNext()) {
                    if (iterator.next() is DiagnosticComposeException) {
                        return false
                    }
                }
            }

            val suppressed: Throwable? = try {
                val diagnostics = diagnosticsProvider.invoke()
                val empty = diagnostics.isEmpty()
                hasDiagnostics = !empty
                if (!empty) DiagnosticComposeException(diagnostics as List<Nothing>) else null
            } catch (failure: Throwable) {
                failure
            }
            if (suppressed != null) {
                Throwables.addSuppressed(error, suppressed)
            }
            return hasDiagnostics
        }

        /**
         * Composable that renders the tabs with an animated indicator. In this order, it
         * remembers: a mutable state seeded with the selected tab's position, an Animatable seeded
         * with its size (decayAnimationSpec), another seeded with its position (animatableColor),
         * and a derived state reading the mutable state through StateReader. These seeds come from
         * selectedTab only on the first composition, and later selectedTab values do not reseed
         * them. The content is drawn inside BoxWithConstraints on a Surface-coloured rectangle.
         */
        @JvmStatic
        fun StatusTabs(modifier: Modifier?, visible: Boolean, list: List<*>?, selectedTab: StatusTab?, onTabSelected: Function1<Any?, Unit>, onAction: Function0<Unit>, composer: Composer, changed: Int) {
            composer.startRestartGroup(2071255901)
            var dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (composer.changedBoolean(visible)) 32 else 16
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or if (composer.changedInstance(list)) 256 else 128
            }
            if ((changed and 0xc00) == 0) {
                // The selected tab is compared by its ordinal, with -1 standing for no selection,
                // so the composer checks an Int rather than the object.
                dirty = dirty or if (composer.changedInt(selectedTab?.ordinal ?: -1)) 2048 else 1024
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or if (composer.changedInstance(onTabSelected)) 16384 else 8192
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or if (composer.changedInstance(onAction)) 131072 else 65536
            }
            if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
                val empty = EmptyMarker.EMPTY
                var helper: Any? = composer.rememberedValue()
                if (helper === empty) {
                    helper = ComposeRuntime.mutableStateOf(IndicatorPositions.positionOf(selectedTab))
                    composer.updateRememberedValue(helper)
                }
                val mutableState = helper as MutableState<*>

                helper = composer.rememberedValue()
                if (helper === empty) {
                    helper = Animatables.create(IndicatorPositions.sizeOf(selectedTab))
                    composer.updateRememberedValue(helper)
                }
                val decayAnimationSpec = helper as Animatable<Float, AnimationVector1D>

                helper = composer.rememberedValue()
                if (helper === empty) {
                    helper = Animatables.create(IndicatorPositions.positionOf(selectedTab))
                    composer.updateRememberedValue(helper)
                }
                val animatableColor = helper as Animatable<Float, AnimationVector1D>

                helper = composer.rememberedValue()
                if (helper === empty) {
                    helper = ComposeRuntime.derivedStateOf(StateReader(mutableState, 23))
                    composer.updateRememberedValue(helper)
                }
                val mutablePropertyReference0Impl = helper as State<Any?>
                // Reading the derived state's value during composition subscribes to it, so a
                // change in the tab it derives recomposes StatusTabs.
                val currentTab = mutablePropertyReference0Impl.value as StatusTab?

                val effectKeysChanged = composer.changedInstance(decayAnimationSpec) or ((dirty and 0xe000) == 16384) or composer.changedInstance(animatableColor)

                // TabChangeEffect is rebuilt when either Animatable instance changes, or when
                // onTabSelected's dirty bits equal 16384. launchedEffect is keyed by currentTab,
                // so the effect restarts each time the derived tab changes.
                helper = composer.rememberedValue()
                if (effectKeysChanged || helper === empty) {
                    val effect = TabChangeEffect(onTabSelected, mutablePropertyReference0Impl, decayAnimationSpec, animatableColor, null, 1)
                    composer.updateRememberedValue(effect)
                    helper = effect
                }
                ComposeRuntime.launchedEffect(composer, currentTab, helper as Function2<Any?, Any?, Any?>)
                // modifier is dereferenced with !!, so passing a null modifier throws
                // NullPointerException here.
                BoxLayouts.BoxWithConstraints(
                    BoxLayouts.withInsets(androidx.compose.foundation.a_2.b(
                        modifier!!.then(androidx.compose.foundation.layout.d_2.c), AppColors.Surface, Graphics.RectangleShape)),
                    null,
                    ComposableLambdas.rememberComposableLambda(
                        1858886451,
                        TabsContent(visible, onAction, mutableState, list, animatableColor, decayAnimationSpec, mutablePropertyReference0Impl),
                        composer
                    ),
                    composer, 3072, 6
                )
            } else {
                composer.skipToGroupEnd()
            }

            val nullableScope = composer.endRestartGroup()
            if (nullableScope != null) {
                nullableScope.updateScope = StatusTabsRestart(modifier, visible, list, selectedTab, onTabSelected, onAction, changed, 4)
            }
        }

        /**
         * Walks the semantics tree below node depth-first with an explicit stack and reports each
         * vertically scrollable node to block as a ScrollCaptureCandidate. Nodes that are hidden,
         * marked InvisibleToUser, or whose window bounds round to an empty rectangle are skipped
         * along with their whole subtree. A scrollable node is not expanded on this stack. It is
         * reported at depth + 1 and searched recursively at that depth, so a scrollable nested
         * inside it is reported at depth + 2.
         */
        @JvmStatic
        fun traverseSemantics(node: SemanticsNode, depth: Int, block: CandidateCollector) {
            val stack = MutableVector(arrayOfNulls<SemanticsNode>(16))
            // Children are pushed in order and popped from the end, so the last child of each node
            // is visited first.
            stack.addAll(stack.size, node.getChildren(false, false))

            while (stack.size != 0) {
                val remove = stack.removeAt(stack.size - 1) as SemanticsNode

                val isHidden = SemanticsUtils.isHidden(remove)
                val properties = remove.config.props
                if (isHidden || properties.containsKey(SemanticsProperties.InvisibleToUser)) {
                    continue
                }

                // Every visible node must have a coordinator; a node without one throws the
                // exception built by RuntimeErrors.illegalState.
                val coordinator = remove.findCoordinator()
                    ?: throw RuntimeErrors.illegalState("Expected semantics node to have a coordinator.")

                val windowBounds = Coordinates.boundsInWindow(coordinator)
                val frame = Extensions.roundToIntRect(windowBounds)

                // Example: bounds that round to top 40 and bottom 40 have zero height, so the node
                // and everything under it are skipped.
                if (frame.left >= frame.right || frame.top >= frame.bottom) {
                    continue
                }

                // A node counts as scrollable only when it has a ScrollBy action and a vertical
                // scroll range whose maximum is above 0. A horizontal-only scroller, or one with
                // nothing to scroll, has its children pushed like any other node.
                val scrollBy = remove.config.props.get(SemanticsActions.ScrollBy) as Function2<*, *, *>?
                val scrollRange = properties.get(SemanticsProperties.VerticalScrollAxisRange) as ScrollAxisRange?
                if (scrollBy != null && scrollRange != null && (scrollRange.maxValue.invoke() as Number).toFloat() > 0.0f) {
                    block.invoke(ScrollCaptureCandidate(remove, depth + 1, frame, coordinator))
                    traverseSemantics(remove, depth + 1, block)
                    continue
                }

                stack.addAll(stack.size, remove.getChildren(false, false))
            }
        }

        /**
         * Composable that hosts the navigation graph and an overlay. It builds a NavController
         * with no extra navigators, watches the current back stack entry, and passes the current
         * route to onRouteChanged through sideEffect. It derives a second state from the entry
         * state through StateReader and shows StateOverlay above the NavHost whenever that value
         * is neither IdleState nor a LoadingState. Finally, it registers a BackHandler whose
         * callback is a BackAction wrapping the dismiss action.
         */
        @JvmStatic
        fun HomeScreen(quizViewModel: MainViewModel, onRouteChanged: Function1<Any?, Unit>, composer: Composer, changed: Int) {
            composer.startRestartGroup(1836807681)
            val dirty = (if (composer.changedInstance(quizViewModel)) 32 else 16) or changed or (if (composer.changedInstance(onRouteChanged)) 256 else 128)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.getDefaultsInvalid()) {
                    composer.skipToGroupEnd()
                }
                composer.endDefaults()
                val navController = rememberCompositionHolder(arrayOf(), composer)
                val mutableState = rememberViewModelState(navController, composer)
                val backStackEntry = mutableState.value as NavBackStackEntry?

                val route: String?
                val destination = backStackEntry?.destination
                // The route is null when there is no back stack entry yet or the entry has no
                // destination.
                if (backStackEntry != null && destination != null) {
                    route = destination.route as String?
                } else {
                    route = null
                }

                // RouteEffect is rebuilt when the route changes, or when onRouteChanged's dirty
                // bits equal 256, the value that marks it as changed. The rebuilt effect is then
                // handed to sideEffect.
                val routeChanged = ((dirty and 0x380) == 256) or composer.changed(route)

                var helper2 = composer.rememberedValue()
                val empty = EmptyMarker.EMPTY
                if (routeChanged || helper2 === empty) {
                    helper2 = RouteEffect(9, onRouteChanged, route)
                    composer.updateRememberedValue(helper2)
                }
                ComposeRuntime.sideEffect(helper2 as Function0<Unit>, composer)
                var helper3 = composer.rememberedValue()
                if (helper3 === empty) {
                    helper3 = ComposeRuntime.derivedStateOf(StateReader(mutableState, 10))
                    composer.updateRememberedValue(helper3)
                }
                val mutablePropertyReference0Impl = helper3 as State<Any?>
                val dismissKeysChanged = composer.changedInstance(navController) or composer.changedInstance(quizViewModel)
                var helper4 = composer.rememberedValue()
                if (dismissKeysChanged || helper4 === empty) {
                    helper4 = DismissAction(quizViewModel, navController)
                    composer.updateRememberedValue(helper4)
                }
                val dismissAction = helper4 as Function0<Unit>
                NavHosts.NavHost(EmptyModifier.INSTANCE, navController, quizViewModel, composer, ((dirty shl 3) and 0x380) or 6)
                val boxModifier = BoxLayouts.withInsets(androidx.compose.foundation.layout.d_2.c)
                val measurePolicy = Boxes.rememberBoxMeasurePolicy(Alignment.TopStart, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentCompositionLocalMap()
                val materialized = ComposedModifiers.materialize(composer, boxModifier)
                val constructor = NodeSetters.Constructor

                // The Box node is emitted by hand. It is created when inserting and otherwise
                // reused, and then its measure policy, composition locals, key hash and modifier
                // are updated. The key hash setter runs only on insert or when the remembered hash
                // differs.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ComposeRuntime.updateNode(composer, measurePolicy, NodeSetters.SetMeasurePolicy)
                ComposeRuntime.updateNode(composer, localMap, NodeSetters.SetResolvedCompositionLocals)
                val setKeyHash = NodeSetters.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    com.appsflyer.internal.i_2.o(keyHash, composer, keyHash, setKeyHash)
                }
                ComposeRuntime.updateNode(composer, materialized, NodeSetters.SetModifier)
                // An empty replace group comes first. The overlay branch then opens a group whose
                // key differs between the two branches, so switching between showing and hiding
                // the overlay replaces that group's contents rather than reusing them.
                composer.startReplaceGroup(551960443)
                composer.endGroup(false)
                if (mutablePropertyReference0Impl.value != IdleState.INSTANCE && mutablePropertyReference0Impl.value !is LoadingState) {
                    composer.startReplaceGroup(555773412)
                    CommonComposables.StateOverlay(null, mutablePropertyReference0Impl.value as ChallengeUiState, dismissAction, composer, 0)
                } else {
                    composer.startReplaceGroup(551960443)
                }
                composer.endGroup(false)
                // endGroup(true) closes the Box node opened above.
                composer.endGroup(true)
                val dismissChanged = composer.changed(dismissAction)

                // BackAction is rebuilt only when dismissAction changes, and dismissAction changes
                // only when navController or the view model instance does.
                var backAction = composer.rememberedValue()
                if (dismissChanged || backAction === empty) {
                    backAction = BackAction(15, dismissAction)
                    composer.updateRememberedValue(backAction)
                }
                BackHandlers.BackHandler(false, backAction as Function0<Unit>, composer, 0, 1)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope = HomeScreenRestart(quizViewModel, onRouteChanged, changed, 12)
            }
        }

        /**
         * Composable list item for one workout. A Box holds a Row whose modifier carries action.
         * The Row contains a rounded network image, a weighted Column with the name, the
         * description and a duration-and-calories caption, and a tinted icon. A divider box
         * aligned to the Box's bottom follows the Row. Nodes are emitted with the same
         * create-or-reuse pattern as HomeScreen, and each startReusableNode is matched by an
         * endGroup(true) in reverse order. The modifier argument is not applied; when the body
         * runs, the restart scope receives EmptyModifier.
         */
        @JvmStatic
        fun WorkoutItem(modifier: Modifier?, workout: Workout, action: Function0<Unit>, composer: Composer, changed: Int) {
            composer.startRestartGroup(394424002)

            // ORing in 6 sets both bits of the modifier slot, so only the workout and action
            // instances are compared by the composer.
            val dirty = changed or 6 or (if (composer.changedInstance(workout)) 32 else 16) or (if (composer.changedInstance(action)) 256 else 128)
            val modifier1: Modifier?
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val boxPolicy = Boxes.rememberBoxMeasurePolicy(Alignment.TopStart, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val boxLocals = composer.currentCompositionLocalMap()
                val emptyModifier = EmptyModifier.INSTANCE
                val boxModifier = ComposedModifiers.materialize(composer, emptyModifier)
                val constructor = NodeSetters.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeSetters.SetMeasurePolicy
                ComposeRuntime.updateNode(composer, boxPolicy, setMeasurePolicy)
                val setLocals = NodeSetters.SetResolvedCompositionLocals
                ComposeRuntime.updateNode(composer, boxLocals, setLocals)
                val setKeyHash = NodeSetters.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    com.appsflyer.internal.i_2.o(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = NodeSetters.SetModifier
                ComposeRuntime.updateNode(composer, boxModifier, setModifier)

                val rowSize = androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.d_2.c(emptyModifier, 1.0f), 100f)
                val helper = composer.rememberedValue()
                val modifiers1 = androidx.compose.foundation.a_2.c(
                    rowSize,
                    (if (helper === EmptyMarker.EMPTY) Interactions.rememberInteractionSource(composer) else helper) as MutableInteractionSource,
                    null, false, null, action, 28
                )
                val alignment = Alignment.CenterVertically
                val rowPolicy = Rows.rowMeasurePolicy(Arrangement.Start, alignment, composer, 48)
                val compositeKeyHashCode = composer.compoundKeyHash.hashCode()
                val rowLocals = composer.currentCompositionLocalMap()
                val rowModifier = ComposedModifiers.materialize(composer, modifiers1)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ComposeRuntime.updateNode(composer, rowPolicy, setMeasurePolicy)
                ComposeRuntime.updateNode(composer, rowLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != compositeKeyHashCode) {
                    com.appsflyer.internal.i_2.o(compositeKeyHashCode, composer, compositeKeyHashCode, setKeyHash)
                }
                ComposeRuntime.updateNode(composer, rowModifier, setModifier)

                val imageModifier = androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.d_2.o(emptyModifier, 108f), 1.5f)
                val smallDp = 8f
                val clippedImage = Extensions.clip(imageModifier, Shapes.roundedCorner(smallDp))
                RemoteImages.NetworkImage(clippedImage, workout.entranceUrl, Color(Palette.Placeholder), null, null, null, composer, 3072)

                val paddedModifier = androidx.compose.foundation.layout.a_2.k(14f, 0.0f, 2, emptyModifier)
                if (!(1.0f > 0.0)) {
                    Checks.illegalArgument("invalid weight; must be greater than zero")
                }
                val weightElement = paddedModifier.then(LayoutWeightElement(1.0f, true))
                val columnPolicy = Columns.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val columnKeyHash = composer.compoundKeyHash.hashCode()
                val columnLocals = composer.currentCompositionLocalMap()
                val columnModifier = ComposedModifiers.materialize(composer, weightElement)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ComposeRuntime.updateNode(composer, columnPolicy, setMeasurePolicy)
                ComposeRuntime.updateNode(composer, columnLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    com.appsflyer.internal.i_2.o(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                ComposeRuntime.updateNode(composer, columnModifier, setModifier)

                CommonComposables.TitledText(workout.name, workout.description, null, 0L, 0L, 0L, android.support.v4.media.session.a_2.o(16f), 0, false, 0, 0, Typography.Title, null, composer, 0, 12582960, 391164)
                composer.startReplaceGroup(2062930100)
                // The caption reads duration, a middle dot, then calories in the Highlight style.
                // pop runs in finally, so the style is closed even if formatting throws and the
                // builder's style stack stays balanced.
                val stringBuilder = AnnotatedString.Builder()
                stringBuilder.append(Formatters.formatDuration(workout.exerciseDuration, composer))
                stringBuilder.append(" · ")
                composer.startReplaceGroup(2062934825)
                val spanIndex = stringBuilder.pushStyle(Typography.Highlight)
                try {
                    stringBuilder.append(Formatters.formatCalories(workout.exerciseCal, composer))
                } finally {
                    stringBuilder.pop(spanIndex)
                }
                composer.endGroup(false)
                val annotatedText = stringBuilder.toAnnotatedText()
                composer.endGroup(false)
                MaterialText.Text(annotatedText, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, Typography.Caption, composer, 0, 12582912, 131070)
                // This closes the Column node; the next endGroup(true) closes the Row, and the
                // last one closes the Box.
                composer.endGroup(true)

                val iconModifier = androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.d_2.o(emptyModifier, smallDp), 12f)
                val drawable = Images.painterResource(2131231618, 6, composer)
                val iconColor = Palette.Icon
                Images.Image(drawable, null, iconModifier, null, null, 0.0f, TintFilter(5, iconColor), composer, 1573296, 56)
                composer.endGroup(true)

                val dividerModifier = androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.d_2.c(emptyModifier, 1.0f), 1f)
                val dividerAlignment = Alignment.BottomCenter
                Boxes.EmptyBox(
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.b_2.a.a(dividerModifier, dividerAlignment),
                        Graphics.colorOf(436207616), Graphics.RectangleShape
                    ),
                    composer, 0
                )
                composer.endGroup(true)
                modifier1 = emptyModifier
            } else {
                composer.skipToGroupEnd()
                modifier1 = modifier
            }

            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope = WorkoutItemRestart(modifier1, workout, action, changed, 28)
            }
        }

        /**
         * Builds a GraphRequest POST to "<appId>/app_indexing" carrying the view tree, and returns
         * null when tree is null. A null appId is formatted by %s as the text null. The request's
         * existing parameter bundle is reused when present, so the added keys join any parameters
         * already set. app_version is an empty string when the package manager cannot find this
         * package.
         */
        @JvmStatic
        fun buildAppIndexRequest(tree: String?, accessToken: AccessToken?, appId: String?): GraphRequest? {
            val requestType = "app_indexing"
            if (tree == null) return null
            val format = String.format(Locale.US, "%s/app_indexing", appId)
            val request = Requests.newPostRequest(accessToken, format, null, null)
            val bundle = (request.parameters ?: Bundle())
            bundle.putString("tree", tree)
            val myContext = FacebookSdk.getApplicationContext()
            val versionName: String? = try {
                myContext.packageManager.getPackageInfo(myContext.packageName, 0).versionName
            } catch (unused: PackageManager.NameNotFoundException) {
                ""
            }
            bundle.putString("app_version", versionName)
            bundle.putString("platform", "android")
            bundle.putString("request_type", requestType)
            bundle.putString("device_session_id", DeviceSession.getDeviceSessionId())
            request.parameters = bundle
            request.callback = RequestCallback(2)
            return request
        }

        /**
         * Throws IllegalArgumentException when expression is false. The message is template with
         * value put in place of the first %s by Strings.lenientFormat.
         */
        @JvmStatic
        fun requireValidLong(template: String, value: Long, expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException(Strings.lenientFormat(template, value))
            }
        }

        @JvmStatic
        fun checkArgument(message: String, expression: Boolean) {
            if (!expression) throw IllegalArgumentException(message)
        }

        @JvmStatic
        fun requireTrue(expression: Boolean) {
            if (!expression) throw IllegalArgumentException()
        }

        /**
         * Accepts 0 <= index < size. A negative index is reported first. Otherwise, a negative
         * size throws IllegalArgumentException before the IndexOutOfBoundsException message is
         * built. Example with index 5 and size 3: "index (5) must be less than size (3)".
         */
        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            if (index < 0 || index >= size) {
                val pattern: String
                if (index < 0) {
                    pattern = Strings.lenientFormat("%s (%s) must not be negative", "index", index)
                } else {
                    if (size < 0) {
                        throw IllegalArgumentException(StringConcat.prefixed(size, "negative size: "))
                    }
                    pattern = Strings.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
                }
                throw IndexOutOfBoundsException(pattern)
            }
        }

        @JvmStatic
        fun requireNonNull(reference: Any?, message: String?) {
            if (reference == null) throw NullPointerException(message)
        }

        /**
         * Unlike checkElementIndex, index may equal size: index 3 with size 3 passes, while 4
         * fails with the message from formatIndexError.
         */
        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            if (index < 0 || index > size) throw IndexOutOfBoundsException(formatIndexError(index, size, "index"))
        }

        /**
         * Accepts 0 <= start <= end <= size. The message names the first offender: start outside
         * 0..size, then end outside 0..size, and otherwise the reversed pair. Example with start
         * 4, end 2 and size 5: "end index (2) must not be less than start index (4)".
         */
        @JvmStatic
        fun checkRangeIndex(start: Int, end: Int, size: Int) {
            if (start < 0 || end < start || end > size) {
                throw IndexOutOfBoundsException(if (start < 0 || start > size) formatIndexError(start, size, "start index") else if (end < 0 || end > size) formatIndexError(end, size, "end index") else Strings.lenientFormat("end index (%s) must not be less than start index (%s)", end, start))
            }
        }

        @JvmStatic
        fun checkState(message: String?, expression: Boolean) {
            if (!expression) throw IllegalStateException(message)
        }

        /**
         * Joins 2D tensors side by side along the second axis. The row count comes from the first
         * tensor, and every tensor must have at least that many rows. Example with shapes [2, 3]
         * and [2, 1]: the output is [2, 4], and output row 1 is elements 3..5 of the first
         * followed by element 1 of the second. An empty array throws on tensors[0] inside the try,
         * so the failure is recorded and null is returned.
         */
        @JvmStatic
        fun concatColumns(tensors: Array<Tensor>): Tensor? {
            if (CrashReporter.isRecorded(AppUtils::class.java)) return null
            try {
                val b = tensors[0].shape[0]
                var totalD = 0
                for (t in tensors) {
                    totalD += t.shape[1]
                }
                val output = Tensor(intArrayOf(b, totalD))
                val oData = output.data
                for (i in 0 until b) {
                    var offset = i * totalD
                    for (t in tensors) {
                        val d = t.shape[1]
                        // Row i of each input begins at i * d because each input is row-major with
                        // d columns.
                        System.arraycopy(t.data, i * d, oData, offset, d)
                        offset += d
                    }
                }
                return output
            } catch (th: Throwable) {
                CrashReporter.recordThrowable(th, AppUtils::class.java)
                return null
            }
        }

        /**
         * The test is inclusive on all four edges: with left 0 and right 10, x = 10 is inside. A
         * NaN coordinate fails every comparison and yields false.
         */
        @JvmStatic
        fun containsPoint(interval: androidx.compose.ui.geometry.Rect, x: Float, y: Float): Boolean {
            val rightBound = interval.right
            val leftBound = interval.left
            if (x <= rightBound && leftBound <= x) {
                val upperBound = interval.bottom
                val lowerBound = interval.top
                if (y <= upperBound && lowerBound <= y) return true
            }
            return false
        }

        /**
         * Computes a 1D convolution with stride 1 and no padding over a [batch, length,
         * inChannels] input, using weights laid out as [kernelSize, inChannels, outChannels].
         * outLength is length - kernelSize + 1, so length 5 with kernel 3 gives 3. Each output
         * sums input rows pos..pos + kernelSize - 1 across all input channels. No bias is added;
         * addBiasInPlace adds a per-channel bias to a tensor of this output shape.
         */
        @JvmStatic
        fun conv1d(x: Tensor, w: Tensor): Tensor? {
            if (CrashReporter.isRecorded(AppUtils::class.java)) return null
            try {
                val batch = x.shape[0]
                val length = x.shape[1]
                val inChannels = x.shape[2]
                val kernelSize = w.shape[0]
                val outLength = length - kernelSize + 1
                val outChannels = w.shape[2]
                val out = Tensor(intArrayOf(batch, outLength, outChannels))
                val xData = x.data
                val oData = out.data
                val wData = w.data
                for (b in 0 until batch) {
                    for (channel in 0 until outChannels) {
                        for (pos in 0 until outLength) {
                            var sum = 0.0f
                            for (k in 0 until kernelSize) {
                                for (c in 0 until inChannels) {
                                    // The input index reads row k + pos of batch b at channel c.
                                    // The weight index reads tap k, input channel c and output
                                    // channel `channel` in row-major order. inChannels comes from
                                    // x, because w.shape[1] is never read.
                                    sum = xData[(k + pos) * inChannels + length * inChannels * b + c] * wData[(k * inChannels + c) * outChannels + channel] + sum
                                }
                            }
                            oData[pos * outChannels + outLength * outChannels * b + channel] = sum
                        }
                    }
                }
                return out
            } catch (th: Throwable) {
                CrashReporter.recordThrowable(th, AppUtils::class.java)
                return null
            }
        }

        /**
         * Maps the three Level ordinals to string resources. Any other ordinal throws
         * NoWhenBranchMatchedException, so a new Level constant needs a branch here and in
         * getStatusIcon.
         */
        @JvmStatic
        fun getStatusLabel(level: Level): String {
            return when (level.ordinal) {
                0 -> ResourceStrings.getString(2131951917)
                1 -> ResourceStrings.getString(2131951920)
                2 -> ResourceStrings.getString(2131951923)
                else -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * Sets span over start..end with flags 33, after first removing spans of the same class
         * that cover exactly that range with flags 33. Repeating the call therefore replaces the
         * span rather than stacking copies. Spans of that class with other bounds or flags are
         * kept.
         */
        @JvmStatic
        fun setUniqueSpan(spannableStringBuilder: SpannableStringBuilder, span: Any, start: Int, end: Int) {
            val spans = spannableStringBuilder.getSpans(start, end, span.javaClass)
            var index = 0
            val length = spans.size
            while (index < length) {
                val existing = spans[index]
                if (spannableStringBuilder.getSpanStart(existing) == start && spannableStringBuilder.getSpanEnd(existing) == end && spannableStringBuilder.getSpanFlags(existing) == 33) {
                    spannableStringBuilder.removeSpan(existing)
                }
                index++
            }
            spannableStringBuilder.setSpan(span, start, end, 33)
        }

        /**
         * Adds b[k] in place to every position of channel k in an [a, len, c] tensor, so b must
         * hold at least c values. Example with len 2 and c = 3: element (0, 1, 2) at index 5 gains
         * b[2].
         */
        @JvmStatic
        fun addBiasInPlace(x: Tensor, b: Tensor) {
            if (CrashReporter.isRecorded(AppUtils::class.java)) return
            try {
                val a = x.shape[0]
                val len = x.shape[1]
                val c = x.shape[2]
                val xData = x.data
                val bData = b.data
                for (i in 0 until a) {
                    for (j in 0 until len) {
                        for (k in 0 until c) {
                            xData[i * len * c + j * c + k] += bData[k]
                        }
                    }
                }
            } catch (th: Throwable) {
                CrashReporter.recordThrowable(th, AppUtils::class.java)
            }
        }

        /**
         * Maps position against the start..end range, with different rules when reversed. An empty
         * or inverted range gives 0 when reversed and end - start otherwise. When not reversed, a
         * position at or past start gives position - start (start 10, end 20, position 15 gives
         * 5). Below start, it gives 0 when end - start <= position and position itself otherwise.
         * When reversed, a position below end - start returns unchanged. Otherwise it gives end -
         * start if position is below start, else position - start (start 10, end 20, position 12
         * gives 2).
         */
        @JvmStatic
        fun computeScrollOffset(position: Int, start: Int, end: Int, reversed: Boolean): Int {
            if (start >= end) {
                return if (reversed) 0 else end - start
            }
            if (if (!reversed) start <= position else end - start > position) {
                if (!reversed) {
                    return position - start
                }
            } else {
                if (if (reversed) start > position else end - start <= position) {
                    if (!reversed) {
                        return 0
                    }
                    return end - start
                }
                if (reversed) {
                    return position - start
                }
            }
            return position
        }

        /**
         * Builds the message for checkPositionIndex and checkRangeIndex. A negative index is
         * reported first; a negative size then throws IllegalArgumentException; otherwise the
         * message is "<desc> (<index>) must not be greater than size (<size>)".
         */
        @JvmStatic
        fun formatIndexError(index: Int, size: Int, desc: String): String {
            if (index < 0) {
                return Strings.lenientFormat("%s (%s) must not be negative", desc, index)
            }
            if (size < 0) {
                throw IllegalArgumentException(StringConcat.prefixed(size, "negative size: "))
            }
            return Strings.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size)
        }

        /**
         * Decides whether candidate beats current in a directional search from source. It returns
         * false unless candidate overlaps source across the search axis and current does not. If
         * current does not lie wholly beyond source in the search direction (for 17, when
         * source.left < current.right), candidate wins. Example for 33 with source.top at 100,
         * current spanning 40..60 and candidate.bottom at 90: the code reaches the final
         * comparison, where gap 10 < 60, so it returns true.
         */
        @JvmStatic
        fun isBestCandidate(direction: Int, source: Rect, candidate: Rect, current: Rect): Boolean {
            val overlapCandidate = overlapsInDirection(direction, source, candidate)
            if (overlapsInDirection(direction, source, current) || !overlapCandidate) {
                return false
            }

            if (direction == 17) {
                if (source.left < current.right) {
                    return true
                }
            } else if (direction == 33) {
                if (source.top < current.bottom) {
                    return true
                }
            } else if (direction == 66) {
                if (source.right > current.left) {
                    return true
                }
            } else {
                if (direction != 130) {
                    throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                }
                if (source.bottom > current.top) {
                    return true
                }
            }

            // Past the checks above, current lies wholly beyond source. For 17 and 66 the result
            // is then true. For 33 and 130, the gap to candidate must be under the larger of 1 and
            // the distance from source to current's far edge.
            return direction == 17 || direction == 66 ||
                getGapInDirection(direction, source, candidate) < max(
                    1,
                    if (direction == 17) source.left - current.left
                    else if (direction == 33) source.top - current.top
                    else if (direction == 66) current.right - source.right
                    else if (direction == 130) current.bottom - source.bottom
                    else throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                )
        }

        /**
         * Horizontal searches (17, 66) test vertical overlap, and vertical searches (33, 130) test
         * horizontal overlap. Edges are inclusive, so rectangles that only touch count: a source
         * spanning top 0 to bottom 50 and a dest with top 50 overlap for 17. Any other direction
         * throws.
         */
        @JvmStatic
        fun overlapsInDirection(direction: Int, source: Rect, dest: Rect): Boolean {
            return when (direction) {
                17, 66 -> dest.bottom >= source.top && dest.top <= source.bottom
                33, 130 -> dest.right >= source.left && dest.left <= source.right
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
        }

        /**
         * Returns a drawable resource id for each Level, keyed by ordinal the same way as
         * getStatusLabel, and throws for any other ordinal.
         */
        @JvmStatic
        fun getStatusIcon(level: Level): Int {
            return when (level.ordinal) {
                0 -> 2131231105
                1 -> 2131231106
                2 -> 2131231107
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
