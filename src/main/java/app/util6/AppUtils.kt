/*
 * Gathers unrelated helpers around an abstract record store whose next and previous lookups also
 * serve as segment boundaries. Record creation and deletion build an action through createAction,
 * dispatch it to RoomActionDispatcher, and then request a sync for the store's tableName. The
 * companion holds several other groups of helpers: Compose pieces for height, membership, paywall
 * and avatar screens; Facebook Graph batch response parsing; AppsFlyer set-up and attribution
 * parsing; Gson parsing; GL matrix helpers; color helpers; and request signing. The three
 * AppsFlyer entry points each stop unless analytics is enabled and this is the main process, and
 * the two init paths also need accepted consent and share flags on AppsFlyerState.
 */
package app.util6

import android.content.Context
import android.graphics.Color as AndroidColor
import android.hardware.display.DisplayManager
import android.opengl.Matrix
import android.util.LongSparseArray
import android.view.Display
import android.view.View
import android.view.translation.ViewTranslationResponse
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.compose.ui.util.fastAny
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import app.analytics.ScreenShownEffect
import app.attribution.AppsFlyerConversionHandler
import app.attribution.AppsFlyerDeepLinkHandler
import app.attribution.AppsFlyerRequestHandler
import app.attribution.AppsFlyerState
import app.attribution.AttributionData
import app.attribution.AttributionGender
import app.attribution.AttributionSwitch
import app.attribution.SettingsSource
import app.config.FeatureFlags
import app.config.remote.RemoteConfig
import app.consent.ConsentManager
import gdpr.ConsentState
import app.contentcapture.ContentCaptureManager
import app.util8.AppHelpers
import deviceid.DeviceIdProvider
import app.height.HeightSystemViewModel
import app.heightsystem.HeightOption
import app.heightsystem.HeightSystem
import app.heightui.HeightSystemOptions
import app.membership.MembershipStore
import app.membershiplegacy.LegacyMembershipStore
import app.network.ApiConfig
import subscribe.GuideChoiceInfo
import app.paywall.PaywallLayout
import app.paywall.PaywallState
import app.paywall.PlanDisplay
import app.paywall.PriceChangeStyle
import app.paywall.PriceChangeTopStyle
import app.paywalldefault.DefaultPaywallSection
import app.paywallvertical.VerticalPaywallSection
import app.preferences.SharedPrefs
import app.pricing.PriceChangeTopSection
import app.profile.AvatarUrls
import app.profile.MemberHeaderContent
import app.profile.ProfileViewModel
import app.ruler.RulerPicker
import app.crypto.HmacUtils
import app.selection.SegmentFinder
import app.startup.LaunchInfoStore
import app.theme.AppColors
import app.style.AppTextStyles
import app.translation.ViewTranslationApi
import app.ui.helpers.UiHelpers
import app.units.HeightUnits
import profile.Gender
import app.userinfo.HeightUnit
import app.lanvafen.sync.ActionSyncManager
import app.lanvafen.sync.DispatchType
import app.lanvafen.sync.RoomActionDispatcher
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Dimension
import coil.size.Scale
import coil.transform.CircleCropTransformation
import com.appsflyer.AppsFlyerLib
import com.facebook.AccessToken
import com.facebook.AccessTokenManager
import com.facebook.FacebookException
import com.facebook.FacebookRequestError
import com.facebook.GraphRequest
import com.facebook.GraphRequestBatch
import com.facebook.GraphResponse
import com.facebook.LoggingBehavior
import com.facebook.internal.Logger
import com.facebook.internal.Utility
import com.google.common.util.concurrent.ListenableFuture
import com.google.gson.JsonElement
import com.google.gson.JsonIOException
import com.google.gson.JsonNull
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.google.gson.Strictness
import com.google.gson.internal.Streams
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.MalformedJsonException
import java.io.IOException
import java.io.InputStream
import java.io.StringReader
import java.lang.ref.WeakReference
import java.net.HttpURLConnection
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern
import kotlin.coroutines.coroutineContext
import kotlin.math.roundToInt
import kotlin.time.Duration
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.isActive
import life.enerjoy.justfit.lanvafen.sync.action.RoomAction
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

/**
 * Subclasses supply the record table, the neighbour lookups and the action factory. A result of -1
 * from next or previous means there is no neighbour, and all four boundary methods rely on that.
 */
abstract class AppUtils : SegmentFinder {
    /**
     * This name is passed to ActionSyncManager.requestSync after createRecord or deleteRecord
     * dispatches an action.
     */
    abstract fun tableName(): String

    /**
     * Returns the id after id, or -1 when there is none. It is used unchanged as the next end
     * boundary.
     */
    abstract fun next(id: Int): Int

    /**
     * Returns the id before id, or -1 when there is none. It is used unchanged as the previous
     * start boundary.
     */
    abstract fun previous(id: Int): Int

    /**
     * Builds the RoomAction that createRecord and deleteRecord dispatch, with DispatchType.Create
     * or DispatchType.Delete as the type.
     */
    abstract fun createAction(obj: Any?, action: DispatchType): RoomAction

    override fun nextEndBoundary(i1: Int): Int = next(i1)

    override fun previousStartBoundary(id: Int): Int = previous(id)

    /**
     * A start boundary also needs an element after it. If next(i1) is n but next(n) is -1, n is
     * the last item and -1 is returned instead. E.g. with ids 0, 1 and 2 chained,
     * nextStartBoundary(0) gives 1 and nextStartBoundary(1) gives -1.
     */
    override fun nextStartBoundary(i1: Int): Int {
        val next = next(i1)
        if (next == -1) {
            return -1
        }
        if (next(next) == -1) {
            return -1
        }
        return next
    }

    /**
     * Mirror of nextStartBoundary: the previous id is returned only if it has a predecessor of its
     * own. E.g. with ids 0, 1 and 2 chained, previousEndBoundary(2) gives 1 and
     * previousEndBoundary(1) gives -1, because 0 has nothing before it.
     */
    override fun previousEndBoundary(id: Int): Int {
        val previous = previous(id)
        if (previous == -1) {
            return -1
        }
        if (previous(previous) == -1) {
            return -1
        }
        return previous
    }

    companion object {
        /** A debug logger under [tag] (workout.download.WorkoutResourceDownloader's). */
        @JvmStatic
        fun getLogger(tag: String): app.util.Logger2 = app.util.Logger2(tag)

        /**
         * Any Exception thrown by block is printed and turned into null. A null result can
         * therefore mean either a failure or a block that returned null. Errors are not caught and
         * still propagate.
         */
        @JvmStatic
        fun <T> tryOrNull(block: () -> T): T? {
            return try {
                block()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        /**
         * val1's raw bits fill the high 32 bits and val2's fill the low 32.
         */
        @JvmStatic
        fun packFloats(val1: Float, val2: Float): Long {
            val high = val1.toRawBits().toLong()
            // The mask stops a negative val2 from sign-extending into the high half. E.g.
            // packFloats(1f, 0f) is 0x3F800000_00000000.
            return (val2.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        /**
         * Collects the view model's heightSystem flow and forwards selection, height changes and
         * confirm to HeightSystemContent, adding navigation bar padding. Confirm only calls
         * onDone.
         */
        @JvmStatic
        @Composable
        fun HeightSystemSheet(
            modifier: Modifier = Modifier,
            enabled: Boolean = true,
            viewModel: HeightSystemViewModel,
            onDone: () -> Unit,
        ) {
            ScreenShownEffect(null) { }
            // collectAsState recomposes this sheet each time the view model emits a new height
            // system.
            val heightSystem = viewModel.heightSystem.collectAsState()
            HeightSystemContent(
                modifier = modifier.navigationBarsPadding(),
                enabled = enabled,
                heightSystemValue = heightSystem.value,
                onSelect = { viewModel.selectHeightSystem(it) },
                onValueChange = { viewModel.updateHeight(it) },
                onConfirm = { onDone() },
            )
        }

        /**
         * Draws a full-width box on the app background and passes every argument on to
         * HeightSystemOptions. That call takes the arguments in a different order from this
         * signature.
         */
        @JvmStatic
        @Composable
        fun HeightSystemContent(
            modifier: Modifier,
            enabled: Boolean = true,
            compact: Boolean = false,
            heightSystemValue: HeightSystem,
            option: HeightOption? = null,
            onSelect: (HeightSystem) -> Unit,
            onValueChange: (Int) -> Unit,
            onConfirm: () -> Unit,
        ) {
            BoxWithConstraints(
                modifier = modifier.fillMaxWidth().background(AppColors.background, RectangleShape),
            ) {
                HeightSystemOptions(option, enabled, heightSystemValue, onSelect, onValueChange, compact, onConfirm)
            }
        }

        /**
         * FeatureFlags.useNewMembership chooses between the new and the legacy membership store.
         * The choice is made separately for status, info and badge, and each is observed as
         * Compose state. The content is laid out in a ConstraintLayout with 18dp horizontal
         * padding.
         */
        @JvmStatic
        @Composable
        fun MemberHeader(
            modifier: Modifier = Modifier,
            showBadge: Boolean,
            onPrimaryClick: () -> Unit,
            onSecondaryClick: () -> Unit,
            vm: ProfileViewModel,
        ) {
            // All three reads pick a store the same way, so they stay consistent only while the
            // flag does not change between them in one composition.
            val status = (if (FeatureFlags.useNewMembership()) MembershipStore.current else LegacyMembershipStore.current)
                .status.observeAsState()
            val info = (if (FeatureFlags.useNewMembership()) MembershipStore.current else LegacyMembershipStore.current)
                .info.observeAsState()
            val badge = (if (FeatureFlags.useNewMembership()) MembershipStore.current else LegacyMembershipStore.current)
                .badge.observeAsState()
            ConstraintLayout(
                modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(horizontal = 18.dp),
            ) {
                MemberHeaderContent(vm, showBadge, onSecondaryClick, onPrimaryClick, badge.value, info.value, status.value)
            }
        }

        /**
         * Default bounds come from the unit ordinal: ordinal 0 spans 36..72, ordinal 1 spans
         * 910..1830, and any other ordinal throws. The two branches below are the same: the ruler
         * edits a float state, and its rounded value is derived from it. onValueChange runs in a
         * LaunchedEffect keyed on that rounded value.
         */
        @JvmStatic
        @Composable
        fun HeightRulerPicker(
            modifier: Modifier,
            enabled: Boolean,
            initialValue: Int,
            unit: HeightUnit,
            onValueChange: (Int) -> Unit,
            minValue: Int = when (unit.ordinal) {
                0 -> 36
                1 -> 910
                else -> throw NoWhenBranchMatchedException()
            },
            step: Int = 1,
            maxValue: Int = when (unit.ordinal) {
                0 -> 72
                1 -> 1830
                else -> throw NoWhenBranchMatchedException()
            },
            labelCount: Int = HeightUnits.labelCount(unit),
        ) {
            when (unit.ordinal) {
                0 -> {
                    val value = remember { mutableStateOf(initialValue.toFloat()) }
                    // remember has no keys, so a later initialValue does not reset the ruler. Only
                    // the rounded integer is reported. E.g. moving from 60.2 to 60.4 keeps 60 and
                    // sends nothing, while reaching 60.5 sends 61.
                    val selected = remember { derivedStateOf { value.value.roundToInt() } }
                    // Because the effect is keyed on the rounded value, it fires once at first
                    // composition with the rounded initialValue and then only when the integer
                    // changes.
                    LaunchedEffect(selected.value) { onValueChange(selected.value) }
                    RulerPicker(
                        modifier, enabled, minValue, step, maxValue, labelCount,
                        state = value,
                        orientation = Orientation.Vertical,
                    )
                }

                1 -> {
                    val value = remember { mutableStateOf(initialValue.toFloat()) }
                    val selected = remember { derivedStateOf { value.value.roundToInt() } }
                    LaunchedEffect(selected.value) { onValueChange(selected.value) }
                    RulerPicker(
                        modifier, enabled, minValue, step, maxValue, labelCount,
                        state = value,
                        orientation = Orientation.Vertical,
                    )
                }

                else -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * Draws a fixed 204x47dp box with a colored outline and centred text from a string
         * resource. Clicks show no ripple because indication is null.
         */
        @JvmStatic
        @Composable
        fun OutlinedLabelButton(
            modifier: Modifier,
            onClick: () -> Unit,
        ) {
            Box(
                modifier =
                    modifier
                        .width(204.dp)
                        .height(47.dp)
                        .border(1.dp, Color(0xFFF0013A), RoundedCornerShape(27))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                        ) { onClick() },
            ) {
                Text(
                    text = stringResource(2131953033),
                    modifier = Modifier.align(Alignment.Center),
                    color = Color(0xFFF0013A),
                    style = AppTextStyles.semiBold.copy(fontSize = 13.sp),
                )
            }
        }

        /**
         * When priceChangeStyle is not OFF and showPriceChange is true, top style ordinal 1 shows
         * PriceChangeTopSection and returns, while ordinal 0 falls through to the layout choice.
         * With style OFF, the top style is ignored. Layout ordinal 0 gives the default section and
         * 1 the vertical one; any other ordinal throws.
         */
        @JvmStatic
        @Composable
        fun PriceChangeSection(
            modifier: Modifier = Modifier,
            layout: PaywallLayout,
            planDisplay: PlanDisplay,
            onPurchase: () -> Unit,
            priceChangeStyle: PriceChangeStyle,
            priceChangeTopStyle: PriceChangeTopStyle,
            onClose: () -> Unit,
            state: PaywallState,
            guideChoiceInfo: GuideChoiceInfo,
            enabled: Boolean,
            showPriceChange: Boolean,
        ) {
            if (priceChangeStyle != PriceChangeStyle.OFF && showPriceChange) {
                when (priceChangeTopStyle.ordinal) {
                    0 -> Unit
                    1 -> {
                        PriceChangeTopSection(modifier, state, enabled, onPurchase, onClose)
                        return
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }
            when (layout.ordinal) {
                0 -> DefaultPaywallSection(modifier, onPurchase, onClose, guideChoiceInfo, planDisplay, state, enabled)
                1 -> VerticalPaywallSection(modifier, state, null, guideChoiceInfo, enabled, onPurchase, onClose)
                else -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * Loads the avatar URL with its version appended by AvatarUrls.withVersion. The image is
         * circle-cropped at 87dp, with one drawable serving as both placeholder and error image. A
         * second drawable is overlaid at the bottom end, and the whole box is clickable without a
         * ripple.
         */
        @JvmStatic
        @Composable
        fun AvatarImage(
            modifier: Modifier = Modifier,
            viewModel: ProfileViewModel,
            onClick: () -> Unit,
        ) {
            Box(
                modifier =
                    Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) { onClick() },
            ) {
                val avatarUrl = viewModel.avatarUrl.collectAsState()
                val avatarVersion = viewModel.avatarVersion.collectAsState()
                // The version is widened to Long for both the data URL and the cache key strings.
                // E.g. version 3 yields keys of the form url#v=3.
                val data = AvatarUrls.withVersion(avatarUrl.value, avatarVersion.value.toLong())
                // The version is part of the cache keys so a new upload replaces the cached image
                val request =
                    ImageRequest.Builder(LocalContext.current)
                        .data(data)
                        .crossfade(false)
                        .memoryCacheKey(avatarUrl.value + "#v=" + avatarVersion.value.toLong())
                        .diskCacheKey(avatarUrl.value + "#v=" + avatarVersion.value.toLong())
                        .placeholder(2131231555)
                        .error(2131231555)
                        .transformations(CircleCropTransformation())
                        .build()
                Image(
                    painter = rememberAsyncImagePainter(request),
                    contentDescription = null,
                    modifier = Modifier.size(87.dp),
                )
                Image(
                    painter = painterResource(2131231560),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.BottomEnd).padding(end = 2.dp, bottom = 4.dp),
                )
            }
        }

        /**
         * Shows a centred number and a dimmed label, aligned on their bottoms. When isClickable is
         * true, a faint 1x18dp divider is drawn at the top end; the flag adds no click handling.
         */
        @JvmStatic
        @Composable
        fun NumberWithLabel(
            modifier: Modifier,
            number: Number,
            label: String,
            isClickable: Boolean = true,
        ) {
            Box(modifier = modifier.fillMaxWidth()) {
                Row(
                    modifier = Modifier.align(Alignment.Center),
                    verticalAlignment = Alignment.Bottom,
                ) {
                    Text(
                        text = number.toString(),
                        color = Color.White,
                        style = AppTextStyles.semiBold.copy(fontSize = 21.sp),
                    )
                    Text(
                        text = label,
                        modifier = Modifier.alpha(0.4f),
                        color = Color.White,
                        style = AppTextStyles.regular.copy(fontSize = 11.sp, letterSpacing = 0.01.em),
                    )
                }
                if (isClickable) {
                    Box(
                        modifier =
                            Modifier
                                .align(Alignment.TopEnd)
                                .padding(top = 6.dp)
                                .alpha(0.26f)
                                .width(1.dp)
                                .height(18.dp)
                                .background(Color(0xFF979797), RectangleShape),
                    )
                }
            }
        }

        /**
         * Formats length elements starting at offset as "[a, b]". An element identical to
         * thisCollection is printed as "(this Collection)", so a collection that contains itself
         * does not recurse. A length of 0 gives "[]"; if offset + length runs past the array end,
         * an exception is thrown.
         */
        @JvmStatic
        fun rangeToString(
            array: Array<Any?>,
            offset: Int,
            length: Int,
            thisCollection: Collection<*>,
        ): String {
            // The capacity is a guess of three characters per element plus the two brackets; the
            // builder grows if needed.
            val builder = StringBuilder(length * 3 + 2)
            builder.append("[")
            for (i in 0 until length) {
                if (i > 0) {
                    builder.append(", ")
                }
                val element = array[offset + i]
                if (element === thisCollection) {
                    builder.append("(this Collection)")
                } else {
                    builder.append(element)
                }
            }
            return builder.append("]").toString()
        }

        /**
         * Bridges a Deferred to a ListenableFuture. On completion, a null cause sets the result, a
         * CancellationException cancels the future, and any other cause fails it. The lambda
         * returns the Deferred itself, which CallbackToFutureAdapter keeps as the future's debug
         * tag.
         */
        @JvmStatic
        @OptIn(ExperimentalCoroutinesApi::class)
        fun <T> Deferred<T>.toFuture(): ListenableFuture<T> =
            CallbackToFutureAdapter.getFuture { completer ->
                invokeOnCompletion { cause ->
                    when (cause) {
                        // getCompleted is only reached after completion with no cause, so it has a
                        // value to return here.
                        null -> completer.set(getCompleted())
                        is CancellationException -> completer.setCancelled()
                        else -> completer.setException(cause)
                    }
                }
                this@toFuture
            }

        /**
         * Returns at once if no pointer in the current event is pressed. Otherwise it reads events
         * in the given pass until one arrives with no pressed pointer.
         */
        @JvmStatic
        suspend fun AwaitPointerEventScope.waitForAllPointersUp(pass: PointerEventPass) {
            if (currentEvent.changes.fastAny { it.pressed }) {
                do {
                    val event = awaitPointerEvent(pass)
                } while (event.changes.fastAny { it.pressed })
            }
        }

        /**
         * Runs block repeatedly inside one pointer scope. After each run it waits in the Final
         * pass until every pointer is up, so a gesture still in progress cannot start the next
         * run.
         */
        @JvmStatic
        suspend fun PointerInputScope.awaitGestures(block: suspend AwaitPointerEventScope.() -> Unit) {
            // The caller's context is captured before entering the pointer scope. The loop stops
            // once that coroutine is no longer active.
            val context = coroutineContext
            awaitPointerEventScope {
                while (context.isActive) {
                    block()
                    waitForAllPointersUp(PointerEventPass.Final)
                }
            }
        }

        /**
         * Builds one error response per request, in request order. Each wraps a new
         * FacebookRequestError made from the same connection and exception.
         */
        @JvmStatic
        fun toErrorResponses(
            requests: List<GraphRequest>,
            connection: HttpURLConnection?,
            err: FacebookException?,
        ): ArrayList<GraphResponse> {
            val responses = ArrayList<GraphResponse>(requests.size)
            for (request in requests) {
                responses.add(GraphResponse(request, connection, FacebookRequestError(connection, err)))
            }
            return responses
        }

        /**
         * Turns one batch entry into a GraphResponse. A JSONObject entry with a code is checked
         * for errors, which are returned at once; otherwise its body becomes the result. An object
         * or array body gives a typed response, and any other body gives a response with no JSON.
         * A non-JSONObject entry must be JSONObject.NULL, or FacebookException is thrown.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun createGraphResponse(
            request: GraphRequest,
            connection: HttpURLConnection?,
            any: Any,
            batchResult: Any?,
        ): GraphResponse {
            var result = any
            if (any is JSONObject) {
                var graphError: FacebookRequestError? = null
                try {
                    // Without a code field, no error is derived and the entry goes straight to
                    // reading body.
                    if (any.has("code")) {
                        val responseCode = any.getInt("code")
                        val body = Utility.getStringPropertyAsJSON(any, "body", "FACEBOOK_NON_JSON_RESULT")
                        if (body is JSONObject) {
                            var hasError = false
                            var errorType: String? = null
                            var errorMessage: String? = null
                            var errorUserMessage: String? = null
                            var errorUserTitle: String? = null
                            var errorCode = -1
                            var errorSubCode = -1
                            var isTransient = false
                            // A nested error object takes precedence over the flat error_code,
                            // error_msg and error_reason fields. Only the nested form supplies the
                            // user title, the user message and the transient flag.
                            if (body.has("error")) {
                                val errorBody = Utility.getStringPropertyAsJSON(body, "error", null) as JSONObject?
                                errorType = errorBody?.optString("type", null)
                                errorMessage = errorBody?.optString("message", null)
                                errorCode = errorBody?.optInt("code", -1) ?: -1
                                errorSubCode = errorBody?.optInt("error_subcode", -1) ?: -1
                                errorUserMessage = errorBody?.optString("error_user_msg", null)
                                errorUserTitle = errorBody?.optString("error_user_title", null)
                                isTransient = errorBody?.optBoolean("is_transient", false) ?: false
                                hasError = true
                            } else if (body.has("error_code") || body.has("error_msg") || body.has("error_reason")) {
                                errorType = body.optString("error_reason", null)
                                errorMessage = body.optString("error_msg", null)
                                errorCode = body.optInt("error_code", -1)
                                errorSubCode = body.optInt("error_subcode", -1)
                                hasError = true
                            }
                            if (hasError) {
                                graphError =
                                    FacebookRequestError(
                                        responseCode,
                                        errorCode,
                                        errorSubCode,
                                        errorType,
                                        errorMessage,
                                        errorUserTitle,
                                        errorUserMessage,
                                        batchResult,
                                        null,
                                        isTransient,
                                    )
                            }
                        }
                        // A code outside 200..299 still counts as an error when the body carried
                        // none. E.g. code 404 with a body that has no error fields gives an error
                        // whose code and subcode are -1, while code 200 passes.
                        if (graphError == null && (responseCode > 299 || responseCode < 200)) {
                            if (any.has("body")) {
                                Utility.getStringPropertyAsJSON(any, "body", "FACEBOOK_NON_JSON_RESULT") as JSONObject?
                            }
                            graphError =
                                FacebookRequestError(responseCode, -1, -1, null, null, null, null, batchResult, null, false)
                        }
                    }
                } catch (error: JSONException) {
                    graphError = null
                }

                if (graphError != null) {
                    // Only error code 190 on a request carrying the current token changes the
                    // shared token. Subcode 493 with a not-yet-expired token swaps in an expired
                    // copy; every other subcode clears the token.
                    if (graphError.errorCode == 190) {
                        val token = request.accessToken
                        if (token != null && token == AccessToken.getCurrentAccessToken()) {
                            if (graphError.subErrorCode != 493) {
                                AccessTokenManager.getInstance().currentAccessToken = null
                            } else {
                                val current = AccessToken.getCurrentAccessToken()
                                // The swap happens only while the current token's expiry is still
                                // in the future, so an already expired token is left as it is.
                                if (current != null && !Date().after(current.expires)) {
                                    val active = AccessTokenManager.getInstance().currentAccessToken
                                    if (active != null) {
                                        // Replace the token with an already expired copy of itself
                                        AccessTokenManager.getInstance().currentAccessToken =
                                            AccessToken(
                                                active.token,
                                                active.applicationId,
                                                active.userId,
                                                active.permissions,
                                                active.declinedPermissions,
                                                active.expiredPermissions,
                                                active.source,
                                                Date(),
                                                Date(),
                                                active.dataAccessExpirationTime,
                                            )
                                    }
                                }
                            }
                        }
                    }
                    return GraphResponse(request, connection, graphError)
                }

                // Reached only when no error was found, including entries without a code. The body
                // is read again here rather than reused from the checks above.
                val obj = Utility.getStringPropertyAsJSON(any, "body", "FACEBOOK_NON_JSON_RESULT")
                if (obj is JSONObject) {
                    return GraphResponse(request, connection, obj.toString(), obj)
                }
                if (obj is JSONArray) {
                    val rawResponse = obj.toString()
                    return GraphResponse(request, connection, rawResponse, obj)
                }
                result = JSONObject.NULL
            }
            // A non-JSONObject entry reaches this check unchanged, while a JSONObject whose body
            // was neither object nor array was set to JSONObject.NULL above.
            if (result !== JSONObject.NULL) {
                throw FacebookException("Got unexpected object type in response, class: " + result.javaClass.simpleName)
            }
            return GraphResponse(request, connection, result.toString(), null as JSONObject?)
        }

        /**
         * Reads the whole stream, logs the raw text, and parses one top-level JSON value.
         * Responses are matched to requests by position. The parsed result must be an array with
         * exactly one entry per request; otherwise FacebookException is thrown.
         */
        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun parseBatchResponses(
            stream: InputStream?,
            connection: HttpURLConnection?,
            requests: GraphRequestBatch,
        ): ArrayList<GraphResponse> {
            val rawResponse = Utility.readStreamToString(stream)
            Logger.log(
                LoggingBehavior.INCLUDE_RAW_RESPONSES,
                "Response",
                "Response (raw)\n  Size: %d\n  Response:\n%s\n",
                rawResponse.length,
                rawResponse,
            )
            val originalResponse = JSONTokener(rawResponse).nextValue()
            val requestCount = requests.size
            val responses = ArrayList<GraphResponse>(requestCount)
            var result: Any = originalResponse
            // A single request's response is wrapped as [{body: response, code: HTTP status}], so
            // it takes the same per-entry path as a batch entry.
            if (requestCount == 1) {
                val request = requests[0]
                try {
                    val obj = JSONObject()
                    obj.put("body", originalResponse)
                    // connection must be non-null for a single request. Reading responseCode can
                    // throw IOException, which becomes this request's error response and leaves
                    // result as the raw value.
                    obj.put("code", connection!!.responseCode)
                    val array = JSONArray()
                    array.put(obj)
                    result = array
                } catch (e: JSONException) {
                    responses.add(GraphResponse(request, connection, FacebookRequestError(connection, e)))
                } catch (e: IOException) {
                    responses.add(GraphResponse(request, connection, FacebookRequestError(connection, e)))
                }
            }
            // Each entry is handled on its own, and the whole original response is passed as
            // batchResult. A JSONException or FacebookException for one entry becomes that
            // request's error response without failing the others.
            if (result is JSONArray && result.length() == requestCount) {
                for (i in 0 until result.length()) {
                    val request = requests[i]
                    try {
                        val rawResponseObject = result.get(i)
                        responses.add(createGraphResponse(request, connection, rawResponseObject, originalResponse))
                    } catch (ex: JSONException) {
                        responses.add(GraphResponse(request, connection, FacebookRequestError(connection, ex)))
                    } catch (ex: FacebookException) {
                        responses.add(GraphResponse(request, connection, FacebookRequestError(connection, ex)))
                    }
                }
                Logger.log(
                    LoggingBehavior.REQUESTS,
                    "Response",
                    "Response\n  Id: %s\n  Size: %d\n  Responses:\n%s\n",
                    requests.id,
                    rawResponse.length,
                    responses,
                )
                return responses
            }
            throw FacebookException("Unexpected number of results")
        }

        @JvmStatic
        fun getPrefsByName(fileName: String): SharedPrefs {
            // One instance per file name (SharedPrefs.instances holds them): a cached instance is
            // reused, one never made is created and cached.
            val instances = SharedPrefs.instances
            var prefs = instances[fileName]
            if (prefs == null) {
                prefs = SharedPrefs(fileName)
                instances[fileName] = prefs
            }
            return prefs
        }

        /** The prefs file [fileName] (getPrefsByName; the tab bar's NPS check reads "NPSViewModel"). */
        @JvmStatic
        fun preferences(fileName: String): SharedPrefs = getPrefsByName(fileName)

        /**
         * Builds a Delete action through the store and dispatches it, then requests a sync for
         * store.tableName().
         */
        @JvmStatic
        fun deleteRecord(store: AppUtils, item: Any?) {
            RoomActionDispatcher.dispatch(store.createAction(item, DispatchType.Delete))
            ActionSyncManager.requestSync(store.tableName())
        }

        /**
         * For each translation, keyed by virtual view id, takes the text value and finds the
         * semantics node with that id among the manager's current nodes. It then calls the node's
         * SetTextSubstitution action with the translated text. Entries with no response, text,
         * node or action are skipped.
         */
        @JvmStatic
        fun applyTranslations(
            manager: ContentCaptureManager,
            translations: LongSparseArray<ViewTranslationResponse>,
        ) {
            for (i in 0 until translations.size()) {
                val virtualId = translations.keyAt(i)
                val response = translations.get(virtualId) ?: continue
                val value = ViewTranslationApi.getTextValue(response) ?: continue
                val text = value.text ?: continue
                // The Long virtual id is narrowed to Int to index the current semantics node map.
                val node = manager.currentSemanticsNodes[virtualId.toInt()] ?: continue
                node.semanticsNode.unmergedConfig
                    .getOrNull(SemanticsActions.SetTextSubstitution)
                    ?.action
                    ?.invoke(AnnotatedString(text.toString()))
            }
        }

        /**
         * Returns true only when the default display reports HDR and lists Dolby Vision among its
         * HDR types. Other HDR types do not count, and a missing display service or display gives
         * false.
         */
        @JvmStatic
        fun isHdrSupported(context: Context): Boolean {
            val display: Display? =
                (context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager?)?.getDisplay(Display.DEFAULT_DISPLAY)
            if (display != null && display.isHdr) {
                val supportedTypes: IntArray = display.hdrCapabilities.supportedHdrTypes
                for (t in supportedTypes) {
                    if (t == Display.HdrCapabilities.HDR_TYPE_DOLBY_VISION) return true
                }
            }
            return false
        }

        /**
         * Follows start destinations from this graph down through nested graphs and returns the
         * first destination that is not a graph. If a graph's start id finds no node, the chain
         * ends at that graph and the graph itself is returned.
         */
        @JvmStatic
        fun NavGraph.lastElement(): NavDestination =
            generateSequence(this as NavDestination) {
                if (it is NavGraph) it.findNode(it.startDestinationId) else null
            }.last()

        /**
         * Gender ordinal 0 has no icon, ordinals 1 and 2 map to drawable ids, and any other
         * ordinal throws.
         */
        @JvmStatic
        fun getIconRes(gender: Gender): Int? =
            when (gender.ordinal) {
                0 -> null
                1 -> 2131231172
                2 -> 2131231171
                else -> throw NoWhenBranchMatchedException()
            }

        /**
         * Each of the three gender ordinals reads its own string resource during composition; any
         * other ordinal throws.
         */
        @JvmStatic
        @Composable
        fun getLabelText(gender: Gender): String =
            when (gender.ordinal) {
                0 -> stringResource(2131952073)
                1 -> stringResource(2131952035)
                2 -> stringResource(2131952034)
                else -> throw NoWhenBranchMatchedException()
            }

        /**
         * Returns "signature,timestamp,keyId", or null when the client id, key id or secret is
         * empty or anything throws. The HMAC-SHA256 covers the UTF-8 client id, then the
         * millisecond timestamp as decimal text, then the body bytes, with no separators. The same
         * timestamp goes into the result so the receiver can rebuild the payload. E.g. client id
         * ab at 1000 ms over body xy signs the bytes of ab1000xy.
         */
        @JvmStatic
        fun signRequest(bodyByteArray: ByteArray): String? {
            try {
                val clientId = ApiConfig.current().clientId()
                if (clientId.isEmpty()) {
                    return null
                }
                val keyId = ApiConfig.current().signKeyId()
                if (keyId.isEmpty()) {
                    return null
                }
                val secret = ApiConfig.current().signSecret().toByteArray(Charsets.UTF_8)
                if (secret.isEmpty()) {
                    return null
                }
                val currentTimeMillis = System.currentTimeMillis()
                // Signed payload: client id + timestamp + request body
                val payload =
                    clientId.toByteArray(Charsets.UTF_8) +
                        currentTimeMillis.toString().toByteArray(Charsets.UTF_8) +
                        bodyByteArray
                val signature: String = HmacUtils.encryptHmacSHA256ToString(payload, secret)
                // The signature is lowercased, and the parts are joined in a fixed order:
                // signature, timestamp, key id.
                return signature.lowercase(Locale.getDefault()) + "," + currentTimeMillis + "," + keyId
            } catch (e: Exception) {
            }
            return null
        }

        /**
         * An attribute that points at a resource is read as that color resource; otherwise its raw
         * data is used as the color. An attribute that does not resolve gives fallbackColor.
         */
        @JvmStatic
        fun resolveColor(
            context: Context,
            attr: Int,
            fallbackColor: Int,
        ): Int {
            val resolved = UiHelpers.resolveThemeAttribute(context, attr)
            return resolved?.let {
                // A resourceId of 0 means the attribute holds an inline value, such as a literal
                // color, rather than a reference.
                if (it.resourceId != 0) ContextCompat.getColor(context, it.resourceId) else it.data
            } ?: fallbackColor
        }

        /**
         * Resolves a color the same way as resolveColor but through requireThemeAttribute, which
         * is also given the view's class name. No fallback color applies here.
         */
        @JvmStatic
        fun resolveViewColor(
            view: View,
            attr: Int,
        ): Int {
            val context = view.context
            val resolved = UiHelpers.requireThemeAttribute(attr, view.context, view.javaClass.canonicalName)
            return if (resolved.resourceId != 0) {
                ContextCompat.getColor(context, resolved.resourceId)
            } else {
                resolved.data
            }
        }

        /**
         * Builds attribution from the AppsFlyer conversion JSON stored under KEY_AF_DATA. Disabled
         * analytics, a non-main process or no stored data give a default AttributionData. Several
         * fields prefer an af_-prefixed key and fall back to the plain key when that value is
         * empty. Age range and gender are both derived from the adset name, and the result is
         * marked as not yet sent.
         */
        @JvmStatic
        fun parseAttribution(): AttributionData {
            if (!isAnalyticsEnabled()) return AttributionData()
            if (!AppHelpers.app().isMainProcess()) {
                AppHelpers.app().currentProcessName.value
                return AttributionData()
            }
            val attributionData = AttributionData()
            val afRawData = AppsFlyerState.prefs.getString("KEY_AF_DATA", null) ?: return attributionData
            // Stored text that is not a JSON object makes this constructor throw JSONException to
            // the caller.
            val afMap = JSONObject(afRawData)
            // The status is uppercased on both sides of the comparison, so any case of organic or
            // non-organic matches; anything else maps to UNKNOWN.
            val afStatus = afMap.optString("af_status").uppercase(Locale.getDefault())
            attributionData.sourceType =
                when (afStatus) {
                    "non-organic".uppercase(Locale.getDefault()) -> SettingsSource.NON_ORGANIC
                    "organic".uppercase(Locale.getDefault()) -> SettingsSource.ORGANIC
                    else -> SettingsSource.UNKNOWN
                }
            attributionData.mediaSource = afMap.optString("media_source")
            attributionData.campaignId =
                afMap.optString("af_c_id").takeUnless { it.isNullOrEmpty() } ?: afMap.optString("campaign_id")
            attributionData.campaignName = afMap.optString("campaign")
            attributionData.campaignNetwork = afMap.optString("agency")
            val adset: String? =
                afMap.optString("af_adset").takeUnless { it.isNullOrEmpty() } ?: afMap.optString("adset")

            // Age range from a "[age-age-gender]" tag or a "-NN-" fragment of the adset name
            attributionData.ageRange =
                run {
                    // Padding the adset with dashes lets a number at either end match the pattern.
                    // E.g. "US[25-34-F]" gives "25-34" from the bracket tag. "25 - 34" becomes
                    // "-25-34-", the pattern finds "-25-", and the result is "25-", keeping the
                    // trailing sign.
                    if (adset.isNullOrEmpty()) return@run "unknown"
                    val adSetString = "-" + adset.replace(" ", "") + "-"
                    if (adSetString.contains("[") && adSetString.contains("]")) {
                        val components =
                            adSetString.substring(adSetString.indexOf("[") + 1, adSetString.indexOf("]"))
                                .split("-").dropLastWhile { it.isEmpty() }.toTypedArray()
                        if (components.size == 3) {
                            return@run components[0] + "-" + components[1]
                        }
                    }
                    val matcher = Pattern.compile("([-+])[0-9]{1,2}([-+])").matcher(adSetString)
                    if (!matcher.find()) return@run "unknown"
                    val group = matcher.group(0) ?: return@run "unknown"
                    if (group.startsWith("-") || group.startsWith("+")) group.substring(1) else group
                }

            attributionData.gender =
                run {
                    // The third part of a bracket tag decides first, if it is F or M. Next come
                    // two specific characters, one mapped to MALE and one to FEMALE. Last come
                    // single-letter or word tokens set off by dashes or pluses. Male checks run
                    // before female ones, so "-M-F-" counts as MALE.
                    if (adset.isNullOrEmpty()) return@run AttributionGender.UNKNOWN
                    val adSetString = "-" + adset.replace(" ", "") + "-"
                    if (adSetString.contains("[") && adSetString.contains("]")) {
                        val components =
                            adSetString.substring(adSetString.indexOf("[") + 1, adSetString.indexOf("]"))
                                .split("-").dropLastWhile { it.isEmpty() }.toTypedArray()
                        if (components.size == 3) {
                            if ("F" == components[2].uppercase(Locale.getDefault())) {
                                return@run AttributionGender.FEMALE
                            }
                            if ("M" == components[2].uppercase(Locale.getDefault())) {
                                return@run AttributionGender.MALE
                            }
                        }
                    }
                    when {
                        // Either of these two characters alone decides the gender, before any of
                        // the Latin token checks run.
                        adSetString.contains("\u7537") -> AttributionGender.MALE
                        adSetString.contains("\u5973") -> AttributionGender.FEMALE
                        Pattern.compile("([-+])(M|m|male|Male|MALE)([-+])").matcher(adSetString).find() ->
                            AttributionGender.MALE
                        Pattern.compile("([-+])(W|w|F|f|Female|female|FEMALE)([-+])").matcher(adSetString).find() ->
                            AttributionGender.FEMALE
                        else -> AttributionGender.UNKNOWN
                    }
                }
            attributionData.adset = adset!!
            attributionData.adGroup = afMap.optString("adGroup")
            attributionData.adGroupId = afMap.optString("adgroup_id")
            attributionData.channel = afMap.optString("af_channel")
            attributionData.isPaid = afMap.optBoolean("is_paid")
            attributionData.isFb = afMap.optBoolean("is_fb")
            attributionData.adId =
                afMap.optString("af_ad_id").takeUnless { it.isNullOrEmpty() } ?: afMap.optString("ad_id")
            attributionData.adsetId =
                afMap.optString("af_adset_id").takeUnless { it.isNullOrEmpty() } ?: afMap.optString("adset_id")
            // An af_channel of search or uac_search, in any case, marks the result as search.
            attributionData.isSearch =
                afMap.optString("af_channel").equals("search", true) ||
                    afMap.optString("af_channel").equals("uac_search", true)
            attributionData.isAttributionSent = false
            return attributionData
        }

        /**
         * Keeps only the sign of value: a negative value gives a negative infinite Duration, and
         * zero or a positive value gives a positive infinite one.
         */
        @JvmStatic
        fun signedInfinity(value: Long): Duration = if (value < 0L) -Duration.INFINITE else Duration.INFINITE

        /**
         * Starts AppsFlyer init at most once per AppsFlyerState.initStarted, and only with
         * accepted consent and a non-empty dev key from remote config.
         */
        @JvmStatic
        fun initAppsFlyer() {
            if (!isAnalyticsEnabled()) return
            if (!AppHelpers.app().isMainProcess()) {
                AppHelpers.app().currentProcessName.value
                return
            }
            if (!AppsFlyerState.initStarted && ConsentManager.grantedState == ConsentState.ACCEPTED) {
                val devKey = RemoteConfig.getString("Framework", "AppsFlyer", "Key")
                if (devKey.isNotEmpty()) {
                    // The flag is set before init. It stays false when the key is empty, so a
                    // later call can try again.
                    AppsFlyerState.initStarted = true
                    AppsFlyerLib.getInstance()
                        .init(devKey, null, AppHelpers.app())
                }
            }
        }

        /**
         * The color int 0 returns false before any luminance is computed; otherwise luminance
         * above 0.5 counts as light. E.g. white, at 1.0, is light, while 0xFF808080, at about
         * 0.22, is dark.
         */
        @JvmStatic
        fun isLightColor(color: Int): Boolean = color != 0 && ColorUtils.calculateLuminance(color) > 0.5

        /**
         * Returns true only for Gender ordinal 1; any ordinal outside 0..2 throws.
         */
        @JvmStatic
        fun isActive(event: Gender): Boolean =
            when (event.ordinal) {
                0 -> false
                1 -> true
                2 -> false
                else -> throw NoWhenBranchMatchedException()
            }

        /**
         * parseAttribution, initAppsFlyer and initConversionTracking each check this switch before
         * doing anything else.
         */
        @JvmStatic
        fun isAnalyticsEnabled(): Boolean = AttributionSwitch.enabled.value

        /**
         * Scales color2's own alpha by ratio and draws it over color1. E.g. opaque red over opaque
         * blue at 0.5 composites red at alpha 128 onto blue. A ratio of 0 returns color1, and 1
         * draws color2 at its full alpha.
         */
        @JvmStatic
        fun blendColor(
            ratio: Float,
            color1: Int,
            color2: Int,
        ): Int =
            ColorUtils.compositeColors(
                ColorUtils.setAlphaComponent(color2, Math.round(AndroidColor.alpha(color2) * ratio)),
                color1,
            )

        /**
         * A LEGACY_STRICT reader is relaxed to LENIENT for the parse. The original strictness is
         * restored in finally, even when parsing fails. Stack overflow and out-of-memory errors
         * during parsing are rethrown as JsonParseException.
         */
        @JvmStatic
        fun parse(reader: JsonReader): JsonElement {
            val strictness = reader.strictness
            if (strictness == Strictness.LEGACY_STRICT) {
                reader.strictness = Strictness.LENIENT
            }
            try {
                return Streams.parse(reader)
            } catch (e: StackOverflowError) {
                throw JsonParseException("Failed parsing JSON source: " + reader + " to Json", e)
            } catch (e: OutOfMemoryError) {
                throw JsonParseException("Failed parsing JSON source: " + reader + " to Json", e)
            } finally {
                reader.strictness = strictness
            }
        }

        /**
         * Parses a whole string into one element. Malformed text and bad numbers become
         * JsonSyntaxException, and I/O problems become JsonIOException.
         */
        @JvmStatic
        fun parseJson(json: String): JsonElement {
            val input = StringReader(json)
            try {
                val reader = JsonReader(input)
                val element = parse(reader)
                // Content left after a non-null element is rejected. After a JsonNull element, the
                // rest is not checked.
                if (element !is JsonNull && reader.peek() != JsonToken.END_DOCUMENT) {
                    throw JsonSyntaxException("Did not consume the entire document.")
                }
                return element
            } catch (e: MalformedJsonException) {
                throw JsonSyntaxException(e)
            } catch (e: NumberFormatException) {
                throw JsonSyntaxException(e)
            } catch (e: IOException) {
                throw JsonIOException(e)
            }
        }

        /**
         * Moves the origin to (0.5, 0.5), rotates about the z axis, and moves back, so the
         * rotation is about the centre of a 0..1 square. Each call post-multiplies the matrix in
         * place, which is why the three must stay in this order.
         */
        @JvmStatic
        fun rotateAroundCenter(
            matrix: FloatArray,
            angleDegrees: Float,
        ) {
            Matrix.translateM(matrix, 0, 0.5f, 0.5f, 0f)
            Matrix.rotateM(matrix, 0, angleDegrees, 0f, 0f, 1f)
            Matrix.translateM(matrix, 0, -0.5f, -0.5f, 0f)
        }

        /**
         * Same pattern as rotateAroundCenter, using a y scale of -1 about y = 0.5. This maps y to
         * 1 - y; e.g. 0.2 becomes 0.8, while x and z are unchanged.
         */
        @JvmStatic
        fun flipVertically(matrix: FloatArray) {
            Matrix.translateM(matrix, 0, 0f, 0.5f, 0f)
            Matrix.scaleM(matrix, 0, 1.0f, -1.0f, 1.0f)
            Matrix.translateM(matrix, 0, -0f, -0.5f, 0f)
        }

        /**
         * Sets a[i] through a[j - 1] to null; when i is greater than or equal to j, nothing
         * changes.
         */
        @JvmStatic
        fun clearRange(a: Array<Any?>, i: Int, j: Int) {
            for (f in i until j) {
                a[f] = null
            }
        }

        /**
         * Starts AppsFlyer tracking after the same analytics, main-process and consent checks as
         * initAppsFlyer. It adds a sampling gate but does not check initStarted. Deep link
         * subscription happens only once, per AppsFlyerState.deeplinkSubscribed.
         */
        @JvmStatic
        fun initConversionTracking() {
            if (!isAnalyticsEnabled()) return
            if (!AppHelpers.app().isMainProcess()) {
                AppHelpers.app().currentProcessName.value
                return
            }
            if (ConsentManager.grantedState != ConsentState.ACCEPTED) return
            val sendProbability =
                RemoteConfig.getInt(
                    100,
                    "Framework",
                    "AppsFlyer",
                    "FlyerSendProbability",
                )
            // Sampling gate: the remote value, defaulting to 100, is multiplied by 10 and compared
            // with the launch salt. E.g. 30 gives a threshold of 300, so a salt of 450 skips
            // tracking and a salt of 120 proceeds.
            if (LaunchInfoStore.appSalt >= sendProbability * 10) return
            val devKey = RemoteConfig.getString("Framework", "AppsFlyer", "Key")
            if (devKey.isEmpty()) return
            val appsFlyer = AppsFlyerLib.getInstance()
            // The SDK is told to wait for a customer user id. That id is supplied by
            // setCustomerIdAndLogSession once DeviceIdProvider delivers the cuid below.
            appsFlyer.waitForCustomerUserId(true)
            appsFlyer.registerConversionListener(AppHelpers.app(), AppsFlyerConversionHandler())
            if (!AppsFlyerState.deeplinkSubscribed) {
                AppsFlyerState.deeplinkSubscribed = true
                appsFlyer.subscribeForDeepLink(AppsFlyerDeepLinkHandler(), 6000L)
            }
            appsFlyer.start(AppHelpers.app(), devKey, AppsFlyerRequestHandler())
            // The cuid arrives asynchronously, after start has already been called with the dev
            // key and request handler.
            DeviceIdProvider.getCuidAsync { cuid ->
                AppsFlyerLib.getInstance().setCustomerIdAndLogSession(cuid.id, AppHelpers.app())
            }
        }

        /**
         * Pixel dimensions sort by their pixel count. Any other dimension sorts first for scale
         * ordinal 0 and last for ordinal 1; other ordinals throw.
         */
        @JvmStatic
        fun getSortOrder(
            dimension: Dimension,
            scale: Scale,
        ): Int {
            if (dimension is Dimension.Pixels) {
                return dimension.px
            }
            return when (scale.ordinal) {
                0 -> Int.MIN_VALUE
                1 -> Int.MAX_VALUE
                else -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * Create counterpart of deleteRecord: the store's Create action is dispatched, then a sync
         * is requested for its table.
         */
        @JvmStatic
        fun createRecord(
            store: AppUtils,
            item: Any?,
        ) {
            RoomActionDispatcher.dispatch(store.createAction(item, DispatchType.Create))
            ActionSyncManager.requestSync(store.tableName())
        }

        /**
         * Shows a 72dp image from the same drawable that AvatarImage uses as its placeholder and
         * error image. Clicks show no ripple because indication is null.
         */
        @JvmStatic
        @Composable
        fun DefaultAvatarButton(
            modifier: Modifier = Modifier,
            onClick: () -> Unit,
        ) {
            Image(
                painter = painterResource(2131231555),
                contentDescription = null,
                modifier =
                    Modifier
                        .size(72.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                        ) { onClick() },
            )
        }
    }
}
