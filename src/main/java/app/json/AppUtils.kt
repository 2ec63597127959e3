/*
 * Gathers app-wide helpers: an instance tied to one entity type deletes or updates one database
 * row, and the companion holds static helpers that Java callers reach. The write path is handle,
 * which picks the SQL, then bind, which fills its placeholders, then a single step, then a
 * changes() count, so the SQL text and the bind order must change together. The static side parses
 * and serializes attribute snapshots as JSON, opens store subscription pages, does packed float
 * arithmetic, runs scrolls and lifecycle waits, draws the action info, injured area and agreement
 * screens, and builds the camera quirk list. Version code and name are cached in companion fields
 * after the first successful package lookup. The composables share state only through the
 * LiveData, view models and callbacks passed to them.
 */
package app.json

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.PackageManager.NameNotFoundException
import android.content.res.Resources
import android.hardware.camera2.CameraCharacteristics
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.util.TypedValue
import androidx.camera.camera2.internal.compat.quirk.AbnormalStreamWhenImageAnalysisBindWithTemplateRecordQuirk
import androidx.camera.camera2.internal.compat.quirk.AeFpsRangeLegacyQuirk
import androidx.camera.camera2.internal.compat.quirk.AfRegionFlipHorizontallyQuirk
import androidx.camera.camera2.internal.compat.quirk.AspectRatioLegacyApi21Quirk
import androidx.camera.camera2.internal.compat.quirk.CamcorderProfileResolutionQuirk
import cameraquirks.CameraNoResponseWhenEnablingFlashQuirk
import androidx.camera.camera2.internal.compat.quirk.CaptureNoResponseQuirk
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionStuckQuirk
import androidx.camera.camera2.internal.compat.quirk.ConfigureSurfaceToSecondarySessionFailQuirk
import cameraquirks.FlashTooSlowQuirk
import cameraquirks.ImageCaptureFailWithAutoFlashQuirk
import cameraquirks.ImageCaptureFailedForVideoSnapshotQuirk
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailedWhenVideoCaptureIsBoundQuirk
import cameraquirks.ImageCaptureFlashNotFireQuirk
import cameraquirks.ImageCaptureWashedOutImageQuirk
import cameraquirks.ImageCaptureWithFlashUnderexposureQuirk
import androidx.camera.camera2.internal.compat.quirk.IncorrectCaptureStateQuirk
import cameraquirks.JpegCaptureDownsizingQuirk
import cameraquirks.JpegHalCorruptImageQuirk
import androidx.camera.camera2.internal.compat.quirk.LegacyCameraOutputConfigNullPointerQuirk
import androidx.camera.camera2.internal.compat.quirk.LegacyCameraSurfaceCleanupQuirk
import androidx.camera.camera2.internal.compat.quirk.PreviewDelayWhenVideoCaptureIsBoundQuirk
import androidx.camera.camera2.internal.compat.quirk.PreviewOrientationIncorrectQuirk
import androidx.camera.camera2.internal.compat.quirk.PreviewStretchWhenVideoCaptureIsBoundQuirk
import androidx.camera.camera2.internal.compat.quirk.TemporalNoiseQuirk
import cameraquirks.TorchFlashRequiredFor3aUpdateQuirk
import androidx.camera.camera2.internal.compat.quirk.YuvImageOnePixelShiftQuirk
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animate
import androidx.compose.foundation.Image
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import M0.callComposable
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.withStyle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import android.app.Activity
import app.ui.utils.BooleanPreference
import app.ui.utils.ComposeUtils
import app.util8.AppHelpers
import actioninfo.ActionInfoItem
import actioninfo.ActionTitle
import actioninfo.PlaceholderLine
import actioninfo.SectionHeader
import animation.CompositionAnimatable
import animation.animate
import com.airbnb.lottie.compose.resetToBeginning
import attributes.AttributeSnapshot
import attributes.AttributeValue
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat
import camera.loadStreamConfigurationMap
import cameraquirks.QuirkList
import extensions.noRippleClickable
import com.airbnb.lottie.compose.LottieAnimatable
import androidx.constraintlayout.core.state.State
import constraints.LayoutIdToken
import constraints.findReference
import constraints.widget
import display.DisplayUtils
import androidx.camera.core.impl.utils.futures.Futures
import futures.ImmediateFuture
import injury.InjuredArea
import injury.InjuredAreaItem
import injury.ContinueButton
import injury.InjuryViewModel
import keys.KeyedPreference
import life.enerjoy.customtracker.core.CustomTrackerEvent
import life.enerjoy.justfit.lanvafen.db.entities.RoomWSAchievement
import life.enerjoy.justfit.lanvafen.db.entities.RoomWSPlan
import life.enerjoy.justfit.lanvafen.db.entities.RoomWSStatistical
import life.enerjoy.justfit.lanvafen.db.entities.RoomWSUserWeight
import androidx.navigation.NavType
import lifecycles.getCurrentState
import metrics.HeaderMetrics
import androidx.camera.core.impl.QuirkSettings
import observers.StartedObserver
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParserException
import player.rememberVideoPlayerState
import prefs.IntPreference
import prefs.PreferenceStore
import quirks.ObservableError
import androidx.sqlite.SQLiteConnection
import quirks.QuirkSettingsHolder
import quirks.shouldEnable
import screen.ScreenUtils
import screens.ScreenEffects
import settings.StringPreference
import androidx.sqlite.SQLiteStatement
import storage.JsonPreference
import sync.AttributeMode
import theme.AppColors
import app.style.AppTextStyles
import workout.ActionDetail
import workout.ActionInfoItemRow
import workout.ActionVideo
import workout.WorkoutViewModel
import workout.loadActionDetail
import kotlinx.coroutines.suspendCancellableCoroutine
import java.lang.reflect.Type
import java.util.Locale
import java.util.concurrent.ExecutionException
import java.util.concurrent.atomic.AtomicReference
import com.airbnb.lottie.LottieComposition

/**
 * One instance serves one entity type: 0 works on CustomTrackerEvent rows, 1 to 3 on the
 * achievement, plan and statistical rows, and every other value on user weight rows, so an
 * unexpected type falls through to the weight table. The same value selects both the SQL in handle
 * and the binding in bind, so the two must stay aligned.
 */
class AppUtils(@JvmField val entityType: Int) {

    /**
     * Binds [entity] to the statement of this entity type: type 0 binds the id of the delete;
     * the WS types bind every column in table order, then the id of the WHERE clause.
     */
    fun bind(statement: SQLiteStatement, entity: Any) {
        // A wrong entity class for the entityType throws ClassCastException. Only type 0 binds its
        // id as text; the others bind a long.
        when (entityType) {
            0 -> {
                val event = entity as CustomTrackerEvent
                statement.bindText(1, event.id)
            }
            1 -> {
                val achievement = entity as RoomWSAchievement
                // Index 1 feeds SET `id` = ? and index 7 feeds WHERE `id` = ?. Both get the same
                // id, so an update never moves the row to another key. For an achievement with id
                // 7, both placeholders get 7.
                statement.bindLong(1, achievement.id.toLong())
                statement.bindText(2, achievement.achievementType)
                statement.bindText(3, achievement.achievementValue)
                statement.bindLong(4, achievement.timestamp)
                statement.bindLong(5, achievement.version.toLong())
                statement.bindLong(6, achievement.updateTime)
                statement.bindLong(7, achievement.id.toLong())
            }
            2 -> {
                // Eight placeholders: seven SET columns, then the WHERE id at index 8. The bind
                // indices must follow the column order of the WSPlan UPDATE in handle.
                val plan = entity as RoomWSPlan
                statement.bindLong(1, plan.id.toLong())
                statement.bindText(2, plan.path)
                // finishDays is written to the finish_day column of the statement.
                statement.bindLong(3, plan.finishDays.toLong())
                statement.bindText(4, plan.reminderInfo)
                statement.bindText(5, plan.pictureInfo)
                statement.bindLong(6, plan.version.toLong())
                statement.bindLong(7, plan.updateTime)
                statement.bindLong(8, plan.id.toLong())
            }
            3 -> {
                val statistical = entity as RoomWSStatistical
                statement.bindLong(1, statistical.id.toLong())
                statement.bindLong(2, statistical.date.toLong())
                statement.bindLong(3, statistical.duration.toLong())
                // Calories is bound as a double rather than narrowed to a long, so fractional
                // values reach the table unchanged.
                statement.bindDouble(4, statistical.calories)
                statement.bindLong(5, statistical.version.toLong())
                statement.bindLong(6, statistical.updateTime)
                statement.bindLong(7, statistical.id.toLong())
            }
            else -> {
                // Six placeholders: five SET columns, then the WHERE id at index 6.
                val weight = entity as RoomWSUserWeight
                statement.bindLong(1, weight.id.toLong())
                statement.bindDouble(2, weight.weight)
                statement.bindLong(3, weight.date.toLong())
                statement.bindLong(4, weight.version.toLong())
                statement.bindLong(5, weight.updateTime)
                statement.bindLong(6, weight.id.toLong())
            }
        }
    }

    /** Deletes (type 0) or updates (the WS types) [entity] and returns the number of changed rows. */
    fun handle(connection: SQLiteConnection, entity: Any?): Int {
        // A null entity changes nothing and never touches the connection.
        if (entity == null) {
            return 0
        }
        // The statement text is chosen and prepared again on every call; nothing is cached between
        // calls.
        val sql = when (entityType) {
            0 -> "DELETE FROM `CustomTrackerEvent` WHERE `id` = ?"
            // OR ABORT makes a constraint conflict back out this statement's own changes and fail
            // it. Changes made earlier by other statements on the connection stay in place.
            1 -> "UPDATE OR ABORT `WSAchievement` SET `id` = ?,`achievement_type` = ?,`achievement_value` = ?,`timestamp` = ?,`version` = ?,`update_time` = ? WHERE `id` = ?"
            2 -> "UPDATE OR ABORT `WSPlan` SET `id` = ?,`path` = ?,`finish_day` = ?,`reminder_info` = ?,`picture_info` = ?,`version` = ?,`update_time` = ? WHERE `id` = ?"
            3 -> "UPDATE OR ABORT `WSStatistical` SET `id` = ?,`date` = ?,`duration` = ?,`calories` = ?,`version` = ?,`update_time` = ? WHERE `id` = ?"
            else -> "UPDATE OR ABORT `WSUserWeight` SET `id` = ?,`weight` = ?,`date` = ?,`version` = ?,`update_time` = ? WHERE `id` = ?"
        }
        // use closes the prepared statement even when bind or step throws, so a failed write
        // doesn't leave it open. One step runs the DELETE or UPDATE to completion, because neither
        // returns rows.
        connection.prepare(sql).use { statement ->
            bind(statement, entity)
            statement.step()
        }
        // changes() is read on the same connection right after the step, so it reports this
        // statement's count: 0 when no row had the id, and 1 for a single matching row.
        return getTotalChangedRows(connection)
    }

    companion object {

        /**
         * The guide cards' paddings and text scale from the box they fill (GuideContent, UnitSettingsContent3 without a
         * BarStyle of their own): a box 640 dp high or higher keeps scale 1 and 24 dp above and below; a lower one
         * scales both down with it (a 576 dp box: scale 0.9).
         */
        @JvmStatic
        fun computeCardPadding(scope: BoxWithConstraintsScope): app.units.BarStyle {
            // Dividing Dp by Dp gives a plain Float ratio. An 800 dp box gives 1.25, which is
            // capped to 1. A 320 dp box gives 0.5, so both paddings become 12 dp and the scale is
            // 0.5. A zero-height box gives 0 for all three values.
            val scale = (scope.maxHeight / 640.dp).coerceAtMost(1f)
            // Top and bottom get the same padding. The scale itself is passed on unrounded as the
            // third value.
            return app.units.BarStyle((24 * scale).dp, (24 * scale).dp, scale)
        }

        /** The app's string [resId] in the current language (the activity-level page's titles, UnitSettingsContent2). */
        @JvmStatic
        fun getLocalizedString(resId: Int): String = app.ui2.StringResources.string(resId)

        /** Compose's stringResource(id) as compiled callers reach it here, through the given composer. */
        @JvmStatic
        fun stringResource(id: Int, changed: Int, composer: androidx.compose.runtime.Composer): String =
            app.ui2.StringResources.stringResource(id, changed, composer)

        @JvmField
        var cachedBuildTag: String? = null

        @JvmField
        var cachedVersionCode = -1

        @JvmField
        var cachedVersionName: String? = null

        @JvmStatic
        fun isPunctuationChar(codePoint: Int): Boolean {
            // Character.getType takes the whole code point, so supplementary characters above the
            // 16-bit range are classified too. The result is true only for the seven category
            // codes listed and false for every other category.
            val charType = Character.getType(codePoint)
            return charType == 23
                    || charType == 20 || charType == 22 || charType == 30 || charType == 29 || charType == 24 || charType == 21
        }

        @JvmStatic
        fun openAppStoreSubscriptions(view: Activity?) {
            if (view != null) {
                val params =
                    "https://apps.apple.com/account/subscriptions"
                val uri = Uri.parse(params)

                try {
                    val i = Intent(Intent.ACTION_VIEW)
                    i.setData(uri)
                    view.startActivity(i)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }

            }
        }

        @JvmStatic
        fun openPlayStoreSubscriptions(view: Activity?) {
            if (view != null) {
                // The link carries this app's own package name as the package query parameter.
                val packageName = view.getPackageName()
                val uri =
                    Uri.parse("https://play.google.com/store/account/subscriptions")
                        .buildUpon()
                        .appendQueryParameter("package", packageName)
                        .build()
                try {
                    var intent = Intent(Intent.ACTION_VIEW)
                    intent.data = uri
                    intent.setPackage("com.android.vending") // try to highlight google play app
                    // resolveActivity checks for a handler before starting, so a device without
                    // that store package falls through to the next try instead of throwing.
                    if (intent.resolveActivity(view.getPackageManager()) != null) {
                        view.startActivity(intent)
                        return
                    }

                    // Second try: the same link with no package set, so any app that handles web
                    // links can open it. When neither intent resolves, the method returns without
                    // doing anything.
                    intent = Intent(Intent.ACTION_VIEW)
                    intent.data = uri
                    if (intent.resolveActivity(view.getPackageManager()) != null) {
                        view.startActivity(intent)
                        return
                    }
                } catch (e: ActivityNotFoundException) {
                    // No app can open the subscriptions page.
                }

            }
        }

        @JvmStatic
        fun parseAttribute(json: JSONObject?): AttributeValue? {
            if (json != null) {
                // A missing mode key makes the whole attribute null, while a mode with an unknown
                // code maps to OTHER instead of failing. For {"mode":"b","val":5} the result is an
                // AttributeValue with mode B, and its value is whatever optValue returns for
                // "val".
                val mode = AppHelpers.optString("mode", json)
                if (mode != null) {
                    val attributeMode = when (mode) {
                        "a" -> AttributeMode.A
                        "b" -> AttributeMode.B
                        "c" -> AttributeMode.C
                        "d" -> AttributeMode.D
                        else -> AttributeMode.OTHER
                    }
                    val value = AppHelpers.optValue("val", json)
                    val attribute = AttributeValue(attributeMode)
                    attribute.value = value
                    return attribute
                }
            }
            return null
        }

        @JvmStatic
        fun parseAttributes(text: String?): AttributeSnapshot? {
            // Returns null when the text doesn't parse to a JSON object or has no edition. A
            // missing attrs object still gives a snapshot, with an empty map.
            val json = AppHelpers.parseJsonObject(text)
            if (json != null) {
                val edition = AppHelpers.optInt("edition", json)
                if (edition != null) {
                    val map = AppHelpers.toMap(AppHelpers.optJSONObject("attrs", json))
                    val attributes: Map<String, AttributeValue>
                    if (map != null) {
                        val result = LinkedHashMap<String, AttributeValue>()
                        attributes = result
                        // Entries keep the order in which the map yields them. An entry whose
                        // value isn't a JSON object is cast to null, which parseAttribute turns
                        // into null, so that entry is dropped. An entry that lacks a mode is
                        // dropped the same way.
                        for ((key, value) in map) {
                            val attribute = try {
                                parseAttribute(value as? JSONObject)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                            if (attribute != null) {
                                result[key] = attribute
                            }
                        }
                    } else {
                        attributes = emptyMap()
                    }
                    // Example: {"edition":3,"attrs":{"x":{"mode":"a","val":1},"y":2}} gives
                    // edition 3 and a map that holds only x, because y is not an object.
                    return AttributeSnapshot(attributes, edition)
                }
            }
            return null
        }

        /** Adds the integer offset [right] to the packed float pair [packedResult]. */
        @JvmStatic
        fun addPackedFloats(packedResult: Long, right: Long): Long {
            // The high 32 bits hold the first float and the low 32 bits the second. right holds
            // two plain ints in the same halves, and each is converted to float before it is
            // added. Example: floats (1.5, 2.0) plus ints (3, -1) give (4.5, 1.0).
            val x1 =
                Float.fromBits((packedResult shr 32).toInt()) + (right shr 32).toInt()
            val x2 =
                Float.fromBits(packedResult.toInt()) + right.toInt()
            // The low half is masked to 32 bits because a float with its sign bit set has negative
            // raw bits. Without the mask they would sign-extend and overwrite the high half when
            // the halves are combined with or.
            return x1.toRawBits().toLong() shl 32 or (x2.toRawBits()
                .toLong() and 0xFFFFFFFFL)
        }

        @JvmStatic
        fun roundPackedFloats(target: Long): Long {
            // Math.round on a Float rounds halves toward positive infinity and gives 0 for NaN, so
            // (1.5, -2.5) becomes (2, -2).
            val x1 = Math.round(Float.fromBits((target shr 32).toInt()))
            val x2 = Math.round(Float.fromBits(target.toInt()))
            // Negative results need the mask for the same reason: -2 widened to a long fills all
            // 64 bits and would erase the high value.
            return x1.toLong() shl 32 or (x2.toLong() and 0xFFFFFFFFL)
        }

        @JvmStatic
        fun runOnMainThread(runnable: Runnable) {
            // On the main thread the runnable runs at once, before this method returns. From any
            // other thread it is only queued and runs later.
            if (isMainThread()) {
                runnable.run()
            } else {
                // Handler.post returns false when the main looper is quitting and the runnable
                // will never run. That result is passed to logError together with the message.
                ComposeUtils.logError(
                    "Unable to post to main thread", Handler(Looper.getMainLooper())
                        .post(runnable)
                )
            }
        }

        @JvmStatic
        suspend fun scrollByAmount(state: ScrollableState, value: Float): Float {
            var consumed = 0f
            // A new scroll mutation with default priority cancels a running scroll of equal or
            // lower priority. The returned amount can be smaller than value when the content
            // reaches its end, is 0 if nothing moves, and has the same sign as value.
            state.scroll(MutatePriority.Default) {
                consumed = scrollBy(value)
            }
            return consumed
        }

        @JvmStatic
        fun PreferenceStore.jsonPreference(key: String, typeOfT: Type): JsonPreference {
            val preference = JsonPreference()
            preference.key = key
            preference.type = typeOfT
            return preference
        }

        @JvmStatic
        fun PreferenceStore.booleanPreference(key: String, defaultValue: Boolean): BooleanPreference {
            return BooleanPreference(key, defaultValue)
        }

        @JvmStatic
        fun PreferenceStore.intPreference(key: String, defaultValue: Int): IntPreference {
            return IntPreference(key, defaultValue)
        }

        @JvmStatic
        fun PreferenceStore.keyedPreference(key: String): KeyedPreference {
            // The second argument is a fixed 2 for every key; callers can't choose it.
            return KeyedPreference(key, 2)
        }

        @JvmStatic
        fun PreferenceStore.stringPreference(key: String, default: String): StringPreference {
            return StringPreference(key, default)
        }

        @Composable
        @JvmStatic
        fun ActionInfoSheet(
            modifier: Modifier = Modifier,
            infoList: MutableLiveData<List<ActionInfoItem>>,
            videoData: List<ActionVideo>,
            actionName: String,
            actionNameParrotKey: String,
            actionId: String,
            resource: Resources,
            workoutViewModel: WorkoutViewModel,
            onCloseClick: () -> Unit,
            showActionButton: Boolean = false,
            onActionButtonClick: () -> Unit = {},
        ) {
            // These states link the effects below in a chain. The load fills actionDetail and
            // actionVideos. actionVideos sets videosReady. videosReady fills sectionTexts.
            // actionDetail and sectionTexts together rebuild infoList.
            val isLoading = remember { mutableStateOf(false) }
            val actionDetail = remember { mutableStateOf<ActionDetail?>(null) }
            val actionVideos = remember { mutableStateOf<List<ActionVideo>>(emptyList()) }
            val sectionTexts = remember { mutableStateOf<Map<String, String>>(emptyMap()) }
            val videosReady = remember { mutableStateOf(false) }
            // Placeholder rows are shown until the action details are loaded.
            val current = infoList.value
            // The check runs on every recomposition, but the placeholders are written only while
            // the LiveData is unset or empty. A list this LiveData already holds is kept and shown
            // at once.
            if (current == null || current.isEmpty()) {
                // The title row comes first, then four sections of one header and three
                // placeholder lines each, 17 items in all.
                infoList.value = listOf(
                    ActionTitle(actionName, actionNameParrotKey),
                    SectionHeader(stringResource(2131951623)), PlaceholderLine(50, true), PlaceholderLine(70, false), PlaceholderLine(40, true),
                    SectionHeader(stringResource(2131951620)), PlaceholderLine(50, false), PlaceholderLine(80, false), PlaceholderLine(60, true),
                    SectionHeader(stringResource(2131951622)), PlaceholderLine(50, false), PlaceholderLine(80, false), PlaceholderLine(60, true),
                    SectionHeader(stringResource(2131951621)), PlaceholderLine(50, false), PlaceholderLine(80, false), PlaceholderLine(60, true),
                )
            }
            // Keyed on both states, so it runs again when the detail arrives and again when the
            // section texts arrive. Until a detail is loaded it returns at once and the
            // placeholders stay.
            LaunchedEffect(actionDetail.value, sectionTexts.value) {
                val detail = actionDetail.value ?: return@LaunchedEffect
                infoList.value = detail.toInfoItems(actionName, actionNameParrotKey, sectionTexts.value)
            }
            // Keyed on Unit, so the detail for actionId is loaded once while this sheet stays in
            // composition. A later change of actionId doesn't reload it.
            LaunchedEffect(Unit) {
                isLoading.value = true
                actionDetail.value = workoutViewModel.loadActionDetail(actionId)
                // A null detail gives an empty video list, so videosReady stays false and the
                // section texts are never filled.
                actionVideos.value = actionDetail.value?.videos.orEmpty()
                isLoading.value = false
            }
            // Runs on every change of the video list and only records whether the list has
            // entries; onDispose has nothing to release.
            DisposableEffect(actionVideos.value) {
                videosReady.value = actionVideos.value.isNotEmpty()
                onDispose { }
            }
            LaunchedEffect(videosReady.value) {
                if (videosReady.value) {
                    // Maps each video's title to its description. When two videos share a title,
                    // associate keeps the last pair, so the later video's description wins.
                    sectionTexts.value = actionVideos.value.associate { it.title to it.description }
                }
            }
            Box(
                Modifier
                    .fillMaxSize()
                    .background(Color.Black, RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            ) {
                // The content shows the caller's videoData in the player, not the loaded
                // actionVideos, while infoList carries the loaded text.
                ActionInfoContent(videoData, infoList, onCloseClick, showActionButton, onActionButtonClick)
            }
        }

        @Composable
        @JvmStatic
        fun ActionInfoContent(
            videoData: List<ActionVideo>,
            infoList: LiveData<List<ActionInfoItem>>,
            onCloseClick: () -> Unit,
            showActionButton: Boolean,
            onActionButtonClick: () -> Unit,
        ) {
            // The overlay covers the player with black at the start and fades to clear as
            // overlayProgress runs from 0 to 1.
            val showOverlay = remember { mutableStateOf(true) }
            val overlayProgress = remember { mutableStateOf(0f) }
            LaunchedEffect(Unit) {
                // animate uses its default spec, and the overlay is hidden once it finishes.
                // overlayProgress then stays at 1, so when a later toggle shows the overlay again
                // it is fully transparent.
                animate(0f, 1f) { value, _ -> overlayProgress.value = value }
                showOverlay.value = false
            }
            Box(
                Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    // Swallows clicks so they do not reach the content below the sheet.
                    .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) { }
            ) {
                Column(Modifier.fillMaxSize()) {
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                    ) {
                        Box(
                            Modifier
                                .fillMaxWidth()
                                .aspectRatio(1.2842466f),
                            contentAlignment = Alignment.Center,
                        ) {
                            val playerState = rememberVideoPlayerState()
                            // The player starts with an empty list, and the lambda passed here
                            // toggles showOverlay.
                            ComposeUtils.VideoPlayer(
                                Modifier.fillMaxSize(), emptyList(), playerState, false, true, null,
                                Color(0xFFEAEBEF), 4, { showOverlay.value = !showOverlay.value },
                            )
                            // The videos are handed to the player once, on first composition. A
                            // different videoData list passed later doesn't reach it.
                            LaunchedEffect(Unit) {
                                playerState.setVideos(videoData)
                            }
                            // With no enter or exit transition the overlay appears and disappears
                            // at once; only its alpha is animated.
                            androidx.compose.animation.AnimatedVisibility(
                                visible = showOverlay.value,
                                enter = EnterTransition.None,
                                exit = ExitTransition.None,
                            ) {
                                Box(
                                    Modifier
                                        .fillMaxSize()
                                        .background(Color.Black.copy(alpha = 1f - overlayProgress.value))
                                )
                            }
                        }
                        // This column is laid over the player inside the clipped box. It places
                        // the close icon 20 dp from the top and 20 dp from the right edge.
                        Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.End) {
                            Spacer(Modifier.height(20.dp))
                            Row {
                                Image(
                                    painterResource(2131230945),
                                    "close",
                                    Modifier
                                        .clickable(
                                            interactionSource = remember { MutableInteractionSource() },
                                            indication = null,
                                        ) { onCloseClick() }
                                        .width(25.dp)
                                        .height(25.dp),
                                    colorFilter = ColorFilter.tint(Color(0xFF979797)),
                                )
                                Spacer(Modifier.width(20.dp))
                            }
                        }
                    }
                    // observeAsState subscribes to the LiveData, so each write from
                    // ActionInfoSheet's effects recomposes the list. An empty list is shown until
                    // the first value arrives.
                    val infoItems = infoList.observeAsState(emptyList())
                    LazyColumn(
                        Modifier
                            .fillMaxSize()
                            .background(Color.White)
                    ) {
                        items(infoItems.value) { item -> ActionInfoItemRow(item) }
                        if (showActionButton) {
                            // Keeps the last rows above the bottom button.
                            item { Spacer(Modifier.height(80.dp)) }
                        }
                    }
                }
                // The button layer is drawn over the list inside the same full-size box. The 80 dp
                // spacer at the end of the list lets its last rows scroll out from under the
                // button.
                if (showActionButton) {
                    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
                        // Color(0) is fully transparent, so this 30 dp strip at the bottom fades
                        // from clear at its top to white at its bottom.
                        Box(
                            Modifier
                                .fillMaxWidth()
                                .height(30.dp)
                                .background(Brush.verticalGradient(listOf(Color(0), Color.White)))
                        )
                        Column(
                            Modifier.fillMaxSize(),
                            verticalArrangement = Arrangement.Bottom,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            // The screen width minus 40 dp, in pixels, is divided by the pixel
                            // size of one dp to give a width in dp. Centred, that leaves 20 dp on
                            // each side. The aspect ratio then sets the height: a 320 dp wide
                            // button is about 55 dp high.
                            Box(
                                Modifier
                                    .background(Color(0xFFF00039), RoundedCornerShape(8.dp))
                                    .width(((ScreenUtils.screenWidth() - DisplayUtils.dpToPx(40)) / DisplayUtils.dpToPxFloat(1.0f)).dp)
                                    .aspectRatio(5.775862f)
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null,
                                    ) { onActionButtonClick() },
                                contentAlignment = Alignment.Center,
                            ) {
                                Text(
                                    stringResource(2131953289),
                                    color = Color.White,
                                    style = AppTextStyles.button.copy(fontSize = 16.sp),
                                )
                            }
                            // Keeps the button 20 dp above the bottom edge.
                            Spacer(Modifier.height(20.dp))
                        }
                    }
                }
            }
        }

        @Composable
        @JvmStatic
        fun InjuredAreaScreen(
            modifier: Modifier = Modifier,
            showContinueButton: Boolean = true,
            viewModel: InjuryViewModel,
            onContinueClick: () -> Unit,
        ) {
            ScreenEffects.BackPressEffect(null) { }
            // Collecting the view model's flows as state makes each selection toggle recompose the
            // list with the new set.
            val injuredAreas = viewModel.injuredAreas.collectAsState()
            val selectedInjuredAreas = viewModel.selectedInjuredAreas.collectAsState()
            InjuredAreaList(
                modifier,
                injuredAreas.value,
                selectedInjuredAreas.value,
                showContinueButton,
                { area -> viewModel.toggleInjuredArea(area) },
                {
                    // The selection is read when the button is clicked, so Continue does nothing
                    // until at least one area is selected.
                    if (selectedInjuredAreas.value.isNotEmpty()) {
                        onContinueClick()
                    }
                },
            )
        }

        @Composable
        @JvmStatic
        fun InjuredAreaList(
            modifier: Modifier,
            injuredAreas: List<InjuredArea>,
            selectedInjuredAreas: Set<InjuredArea>,
            showContinueButton: Boolean = true,
            onAreaClick: (InjuredArea) -> Unit,
            onContinueClick: () -> Unit,
        ) {
            BoxWithConstraints(
                modifier
                    .fillMaxSize()
                    .background(AppColors.pageBackground)
                    .systemBarsPadding()
            ) {
                Column(Modifier.fillMaxSize()) {
                    // weight(1f) gives the list all the height left after the optional button,
                    // which keeps the button at the bottom.
                    LazyColumn(Modifier.weight(1f)) {
                        // An area shows as selected only when it equals a member of
                        // selectedInjuredAreas; a click only reports the area, and the caller
                        // decides the new selection.
                        items(injuredAreas) { area ->
                            InjuredAreaItem(area, area in selectedInjuredAreas) { onAreaClick(area) }
                        }
                    }
                    if (showContinueButton) {
                        ContinueButton(onClick = onContinueClick)
                    }
                }
            }
        }

        @Composable
        @JvmStatic
        fun AgreementRow(
            modifier: Modifier,
            highlight: Boolean,
            isChecked: Boolean,
            onCheckClick: () -> Unit,
            onTermsClick: () -> Unit = {},
            onPrivacyClick: () -> Unit = {},
        ) {
            val context = LocalContext.current
            // These are the two links' offsets in the built text. They are filled in while the
            // annotated string is built and read later by the click handler.
            var termsStart = 0
            var termsEnd = 0
            var privacyStart = 0
            var privacyEnd = 0
            val fullText = stringResource(2131952666)
            var privacyText = stringResource(2131953166)
            var termsText = stringResource(2131953171)
            // The link texts take the spelling used inside the full sentence.
            val privacyIndex = fullText.indexOf(privacyText, 0, true)
            if (privacyIndex != -1) {
                privacyText = fullText.substring(privacyIndex, privacyText.length + privacyIndex)
            }
            val termsIndex = fullText.indexOf(termsText, 0, true)
            if (termsIndex != -1) {
                termsText = fullText.substring(termsIndex, termsText.length + termsIndex)
            }
            Box(modifier.fillMaxWidth()) {
                // Two drawables switch on isChecked. The click only calls onCheckClick, so the
                // caller must flip isChecked.
                Image(
                    painterResource(if (isChecked) 2131231314 else 2131231315),
                    null,
                    Modifier
                        .noRippleClickable(onClick = { onCheckClick() })
                        .align(Alignment.CenterStart)
                        .padding(start = 20.dp)
                        .size(23.dp),
                )
                val linkStyle = SpanStyle(
                    color = Color(108, 114, 129),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppTextStyles.fontFamily,
                    textDecoration = TextDecoration.Underline,
                )
                val text = buildAnnotatedString {
                    append(fullText.substringBefore(termsText))
                    withStyle(linkStyle) {
                        termsStart = length
                        append(termsText)
                        termsEnd = length
                    }
                    // With fullText as its fallback, substringAfter returns the whole sentence
                    // when the terms text is missing. The layout expects the terms link to come
                    // before the privacy link.
                    append(fullText.substringAfter(termsText, fullText).substringBefore(privacyText))
                    withStyle(linkStyle) {
                        privacyStart = length
                        append(privacyText)
                        privacyEnd = length
                    }
                    append(fullText.substringAfter(privacyText, fullText))
                }
                // Tap offsets are tested against the link ranges with the end excluded, so a tap
                // on a link's last character still counts. Taps outside both ranges are ignored.
                ClickableText(
                    text = text,
                    modifier = Modifier
                        .padding(start = 53.dp, end = 10.dp)
                        .fillMaxWidth(),
                    style = AppTextStyles.caption.copy(
                        color = Color(108, 114, 129),
                        fontSize = 12.sp,
                        textAlign = TextAlign.Start,
                        lineHeight = 17.sp,
                    ),
                    onClick = { offset ->
                        if (offset in termsStart until termsEnd) {
                            onTermsClick()
                        } else if (offset in privacyStart until privacyEnd) {
                            onPrivacyClick()
                        }
                    },
                )
            }
        }

        @JvmStatic
        fun withAlpha(modifier: Modifier, alpha: Float): Modifier {
            // Alpha 1 returns the same modifier, so no graphics layer is added when nothing would
            // fade. Any other value, including 0, adds a layer.
            if (alpha == 1.0f) {
                return modifier
            }
            return modifier.graphicsLayer(alpha = alpha)
        }

        @Composable
        @JvmStatic
        fun animateCompositionState(
            composition: LottieComposition?,
            isPlaying: Boolean = true,
            iterations: Int = 1,
        ): LottieAnimatable {
            require(iterations > 0) { "Iterations must be a positive number ($iterations)." }
            require(!(1.0f.isInfinite() || 1.0f.isNaN())) { "Speed must be a finite number. It is ${1.0f}." }
            // wasPlaying keeps the last isPlaying value the effect saw, so a change from paused to
            // playing can be told apart from a first start.
            val animatable = remember { CompositionAnimatable() }
            val wasPlaying = remember { mutableStateOf(isPlaying) }
            val context = LocalContext.current
            // Follows the system animation speed setting.
            val durationScale = 1.0f / Settings.Global.getFloat(context.contentResolver, "animator_duration_scale", 1.0f)
            // The effect restarts and cancels the running animation whenever the composition,
            // isPlaying, the speed or the iteration count changes.
            LaunchedEffect(composition, isPlaying, null, durationScale, iterations) {
                if (isPlaying && !wasPlaying.value) {
                    // Going from paused to playing starts over from the beginning. A key change
                    // while already playing continues without a reset.
                    animatable.resetToBeginning()
                }
                wasPlaying.value = isPlaying
                // While paused, the effect ends here and leaves the animation where it stopped.
                if (!isPlaying) return@LaunchedEffect
                animatable.animate(composition, iterations, false, durationScale)
            }
            return animatable
        }

        @JvmStatic
        suspend fun animateScrollByAmount(
            state: ScrollableState,
            value: Float,
            animationSpec: AnimationSpec<Float>,
        ): Float {
            var consumed = 0f
            // The value animates from 0 to value, and each frame scrolls by the change since the
            // previous frame, so the steps add up to value. With frames at 30, 70 and 100 for a
            // value of 100, it scrolls by 30, then 40, then 30.
            state.scroll(MutatePriority.Default) {
                var previous = 0f
                animate(0f, value, animationSpec = animationSpec) { current, _ ->
                    consumed += scrollBy(current - previous)
                    previous = current
                }
            }
            // Returns what the scroll actually consumed, which stays below value once the content
            // hits its end; the animation still runs to its end.
            return consumed
        }

        /** Suspends until [lifecycle] has reached the started state. */
        @JvmStatic
        suspend fun waitUntilStarted(lifecycle: Lifecycle) {
            // Fast path: an owner that is already started or resumed returns without registering
            // anything.
            if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                return
            }
            var observer: LifecycleObserver? = null
            try {
                suspendCancellableCoroutine<Unit> { continuation ->
                    val startedObserver = StartedObserver(continuation)
                    // The observer is kept in a variable outside the suspension so the finally
                    // block can reach it.
                    observer = startedObserver
                    lifecycle.addObserver(startedObserver)
                }
            } finally {
                // Runs after a normal resume and after cancellation alike, so the observer never
                // stays registered on the lifecycle.
                val added = observer
                if (added != null) {
                    lifecycle.removeObserver(added)
                }
            }
        }

        /** Links every measurable to the constraint reference named by its layout id. */
        @JvmStatic
        fun mapMeasurables(state: State, measurables: List<Measurable>) {
            val size = measurables.size
            for (i in 0 until size) {
                val measurable = measurables[i]
                var id: Any? = measurable.layoutId
                // A measurable without a layout id gets a new LayoutIdToken, and the lookup uses
                // that token's toString.
                if (id == null) {
                    measurable.parentData
                    id = LayoutIdToken()
                }
                val reference = state.findReference(id.toString())
                // An id with no matching reference in the state is skipped. A match records the
                // measurable both on the reference and as the companion of its widget.
                if (reference != null) {
                    reference.view = measurable
                    val widget = reference.widget
                    if (widget != null) {
                        widget.companionWidget = measurable
                    }
                }
                measurable.parentData
            }
        }

        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            // Valid element indices run from 0 to size - 1, so with size 3 an index of 3 throws.
            // With size 0 every index is rejected.
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        /** Reports when not called on the application's main thread. */
        @JvmStatic
        fun checkMainThread() {
            ComposeUtils.logError("Not in application's main thread", isMainThread())
        }

        @JvmStatic
        @Throws(XmlPullParserException::class)
        fun parseAttributeValue(
            value: TypedValue,
            navType: NavType<*>?,
            expectedNavType: NavType<*>,
            typeName: String?,
            foundType: String,
        ): NavType<*> {
            // Compares by identity, so a navType that is equal but not the same instance still
            // throws. A null navType returns the expected type. The message includes the
            // TypedValue's raw data int.
            if (navType != null && navType !== expectedNavType) {
                throw XmlPullParserException(
                    "Type is "
                            + typeName
                            + " but found "
                            + foundType
                            + ": "
                            + value.data
                )
            }
            return navType ?: expectedNavType
        }

        /** Throws when a provider method returned null. */
        @OptIn(kotlin.contracts.ExperimentalContracts::class)
        @JvmStatic
        fun checkProvidedNotNull(reference: Any?) {
            // The contract lets Kotlin callers treat reference as non-null after a normal return.
            kotlin.contracts.contract { returns() implies (reference != null) }
            if (reference == null) throw NullPointerException(
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }

        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            // Unlike checkElementIndex, index may equal size, the position after the last element.
            // With size 3, index 3 passes and index 4 throws.
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        @JvmStatic
        fun checkRangeIndices(start: Int, end: Int, size: Int) {
            // Bounds are checked before order. (-1, 2, 5) throws IndexOutOfBoundsException, (3, 2,
            // 5) throws IllegalArgumentException, and (3, 3, 5) passes as an empty range.
            if (start < 0 || end > size) {
                throw IndexOutOfBoundsException(
                    "fromIndex: $start, toIndex: $end, size: $size"
                )
            }
            if (start > end) {
                throw IllegalArgumentException("fromIndex: $start > toIndex: $end")
            }
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun serializeAttributes(snapshot: AttributeSnapshot?): String? {
            // A null snapshot serializes to null.
            if (snapshot == null) {
                return null
            }
            val edition = snapshot.edition
            val attrs = JSONObject()
            for ((key, value) in snapshot.attributes) {
                val entryJson: JSONObject?
                if (value != null) {
                    // An entry with a null value object or a null raw value is left out of attrs
                    // entirely rather than written as JSON null.
                    val mode = value.mode.code
                    val rawValue = value.value
                    if (rawValue != null) {
                        entryJson = JSONObject()
                        entryJson.put("mode", mode)
                        entryJson.put("val", rawValue)
                    } else {
                        entryJson = null
                    }
                } else {
                    entryJson = null
                }
                if (entryJson == null) {
                    continue
                }
                attrs.put(key, entryJson)
            }
            val root = JSONObject()
            // The output has the shape {"edition":E,"attrs":{key:{"mode":code,"val":value}}}, with
            // the same key names that parseAttributes reads.
            root.put("edition", edition)
            root.put("attrs", attrs)
            return root.toString()
        }

        /** Collects the camera quirks that apply to this device and camera. */
        @JvmStatic
        fun loadCameraQuirks(characteristics: CameraCharacteristicsCompat): QuirkList {
            // Reads the current state of the shared QuirkSettings holder once. An ObservableError
            // state goes through ImmediateFuture(null, 1) instead of a plain immediate future.
            val holder = QuirkSettingsHolder.INSTANCE
            val settings: QuirkSettings
            try {
                val state = (holder.observable.state as AtomicReference<*>).get()
                settings = (if (state is ObservableError) ImmediateFuture(null, 1) else Futures.immediateFuture(state))
                    .get() as QuirkSettings
            } catch (e: ExecutionException) {
                // The futures are already complete when created, so execution and interruption
                // failures are treated as impossible and rethrown as AssertionError.
                throw AssertionError("Unexpected error in QuirkSettings StateObservable", e)
            } catch (e: InterruptedException) {
                throw AssertionError("Unexpected error in QuirkSettings StateObservable", e)
            }
            // Each check below computes a device condition and passes it, with the quirk class, to
            // shouldEnable, which decides whether the quirk is used. Quirks are added in this
            // fixed order.
            val quirks = ArrayList<Any>()
            val key = CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL
            // The hardware level is compared with 2 here and in several checks below. A device
            // that reports no level counts as not matching.
            val level = characteristics.get(key) as Int?
            val aeFpsLegacy = level != null && level == 2
            if (settings.shouldEnable(AeFpsRangeLegacyQuirk::class.java, aeFpsLegacy)) {
                quirks.add(AeFpsRangeLegacyQuirk(characteristics))
            }
            characteristics.get(key)
            if (settings.shouldEnable(AspectRatioLegacyApi21Quirk::class.java, false)) {
                quirks.add(AspectRatioLegacyApi21Quirk())
            }
            // Build values are lowercased or uppercased with Locale.US before the list lookups, so
            // the device's own locale can't change the comparison.
            val device = Build.DEVICE
            val locale = Locale.US
            if (settings.shouldEnable(
                    JpegHalCorruptImageQuirk::class.java,
                    JpegHalCorruptImageQuirk.a.contains(device.lowercase(locale))
                )
            ) {
                quirks.add(JpegHalCorruptImageQuirk())
            }
            val model = Build.MODEL
            // The LENS_FACING value is cast straight to Int here and in the checks below, so these
            // checks expect the characteristic to be present.
            val jpegDownsizing = JpegCaptureDownsizingQuirk.a.contains(model.lowercase(locale))
                    && (characteristics.get(CameraCharacteristics.LENS_FACING) as Int) == 0
            if (settings.shouldEnable(JpegCaptureDownsizingQuirk::class.java, jpegDownsizing)) {
                quirks.add(JpegCaptureDownsizingQuirk())
            }
            val camcorderLevel = characteristics.get(key) as Int?
            val camcorderResolution = camcorderLevel != null && camcorderLevel == 2
            if (settings.shouldEnable(CamcorderProfileResolutionQuirk::class.java, camcorderResolution)) {
                val quirk = CamcorderProfileResolutionQuirk(characteristics)
                characteristics.loadStreamConfigurationMap()
                quirks.add(quirk)
            }
            val hardware = Build.HARDWARE
            // True when either of two hardware names matches, ignoring case, together with a
            // lens-facing value of 1.
            val captureNoResponse = ("samsungexynos7420".equals(hardware, ignoreCase = true)
                    || "universal7420".equals(hardware, ignoreCase = true))
                    && (characteristics.get(CameraCharacteristics.LENS_FACING) as Int) == 1
            if (settings.shouldEnable(CaptureNoResponseQuirk::class.java, captureNoResponse)) {
                quirks.add(CaptureNoResponseQuirk())
            }
            val outputConfigLevel = characteristics.get(key) as Int?
            val outputConfigNullPointer = outputConfigLevel != null && outputConfigLevel == 2
            if (settings.shouldEnable(LegacyCameraOutputConfigNullPointerQuirk::class.java, outputConfigNullPointer)) {
                quirks.add(LegacyCameraOutputConfigNullPointerQuirk())
            }
            val surfaceCleanup: Boolean
            // Only below SDK 29; on 29 and later the surface cleanup condition is false.
            if (Build.VERSION.SDK_INT < 29) {
                val cleanupLevel = characteristics.get(key) as Int?
                surfaceCleanup = cleanupLevel != null && cleanupLevel == 2
            } else {
                surfaceCleanup = false
            }
            if (settings.shouldEnable(LegacyCameraSurfaceCleanupQuirk::class.java, surfaceCleanup)) {
                quirks.add(LegacyCameraSurfaceCleanupQuirk())
            }
            val washedOut = ImageCaptureWashedOutImageQuirk.a.contains(model.uppercase(locale))
                    && (characteristics.get(CameraCharacteristics.LENS_FACING) as Int) == 1
            if (settings.shouldEnable(ImageCaptureWashedOutImageQuirk::class.java, washedOut)) {
                quirks.add(ImageCaptureWashedOutImageQuirk())
            }
            val flashNoResponse = CameraNoResponseWhenEnablingFlashQuirk.a.contains(model.uppercase(locale))
                    && (characteristics.get(CameraCharacteristics.LENS_FACING) as Int) == 1
            if (settings.shouldEnable(CameraNoResponseWhenEnablingFlashQuirk::class.java, flashNoResponse)) {
                quirks.add(CameraNoResponseWhenEnablingFlashQuirk())
            }
            val brand = Build.BRAND
            // True for any one of six fixed brand and model pairs, each compared ignoring case.
            val yuvShift = "motorola".equals(brand, ignoreCase = true) && "MotoG3".equals(model, ignoreCase = true)
                    || "samsung".equals(brand, ignoreCase = true) && "SM-G532F".equals(model, ignoreCase = true)
                    || "samsung".equals(brand, ignoreCase = true) && "SM-J700F".equals(model, ignoreCase = true)
                    || "samsung".equals(brand, ignoreCase = true) && "SM-A920F".equals(model, ignoreCase = true)
                    || "samsung".equals(brand, ignoreCase = true) && "SM-J415F".equals(model, ignoreCase = true)
                    || "xiaomi".equals(brand, ignoreCase = true) && "Mi A1".equals(model, ignoreCase = true)
            if (settings.shouldEnable(YuvImageOnePixelShiftQuirk::class.java, yuvShift)) {
                quirks.add(YuvImageOnePixelShiftQuirk())
            }
            // Only the first matching model prefix decides.
            var flashTooSlow = false
            for (prefix in FlashTooSlowQuirk.a) {
                // Matches on a prefix of the uppercased model, unlike the exact or list matches
                // elsewhere in this method.
                if (!Build.MODEL.uppercase(Locale.US).startsWith(prefix as String)) {
                    continue
                }
                flashTooSlow = (characteristics.get(CameraCharacteristics.LENS_FACING) as Int) == 1
                break
            }
            if (settings.shouldEnable(FlashTooSlowQuirk::class.java, flashTooSlow)) {
                quirks.add(FlashTooSlowQuirk())
            }
            // All three conditions must hold: the brand, an SDK below 33, and a lens-facing value
            // of 0.
            val afRegionFlip = Build.BRAND.equals("SAMSUNG", ignoreCase = true) && Build.VERSION.SDK_INT < 33
                    && (characteristics.get(CameraCharacteristics.LENS_FACING) as Int) == 0
            if (settings.shouldEnable(AfRegionFlipHorizontallyQuirk::class.java, afRegionFlip)) {
                quirks.add(AfRegionFlipHorizontallyQuirk())
            }
            val levelKey = CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL
            val secondarySessionLevel = characteristics.get(levelKey) as Int?
            val secondarySessionFail = secondarySessionLevel != null && secondarySessionLevel == 2
            if (settings.shouldEnable(ConfigureSurfaceToSecondarySessionFailQuirk::class.java, secondarySessionFail)) {
                quirks.add(ConfigureSurfaceToSecondarySessionFailQuirk())
            }
            val orientationLevel = characteristics.get(levelKey) as Int?
            val orientationIncorrect = orientationLevel != null && orientationLevel == 2
            if (settings.shouldEnable(PreviewOrientationIncorrectQuirk::class.java, orientationIncorrect)) {
                quirks.add(PreviewOrientationIncorrectQuirk())
            }
            val sessionStuckLevel = characteristics.get(levelKey) as Int?
            val sessionStuck = sessionStuckLevel != null && sessionStuckLevel == 2
            if (settings.shouldEnable(CaptureSessionStuckQuirk::class.java, sessionStuck)) {
                quirks.add(CaptureSessionStuckQuirk())
            }
            val currentModel = Build.MODEL
            val usLocale = Locale.US
            val flashNotFireBack = ImageCaptureFlashNotFireQuirk.b.contains(currentModel.lowercase(usLocale))
                    && (characteristics.get(CameraCharacteristics.LENS_FACING) as Int) == 0
            val flashNotFireAny = ImageCaptureFlashNotFireQuirk.a.contains(currentModel.lowercase(usLocale))
            // Two lists are used: models in b match only with lens-facing 0, while models in a
            // match for any lens.
            val flashNotFire = flashNotFireBack || flashNotFireAny
            if (settings.shouldEnable(ImageCaptureFlashNotFireQuirk::class.java, flashNotFire)) {
                quirks.add(ImageCaptureFlashNotFireQuirk())
            }
            val underexposure = ImageCaptureWithFlashUnderexposureQuirk.a.contains(currentModel.lowercase(usLocale))
                    && (characteristics.get(CameraCharacteristics.LENS_FACING) as Int) == 1
            if (settings.shouldEnable(ImageCaptureWithFlashUnderexposureQuirk::class.java, underexposure)) {
                quirks.add(ImageCaptureWithFlashUnderexposureQuirk())
            }
            val autoFlashFail = ImageCaptureFailWithAutoFlashQuirk.a.contains(currentModel.lowercase(usLocale))
                    && (characteristics.get(CameraCharacteristics.LENS_FACING) as Int) == 0
            if (settings.shouldEnable(ImageCaptureFailWithAutoFlashQuirk::class.java, autoFlashFail)) {
                quirks.add(ImageCaptureFailWithAutoFlashQuirk())
            }
            val captureStateLevel = characteristics.get(levelKey) as Int?
            val incorrectCaptureState = captureStateLevel != null && captureStateLevel == 2
            if (settings.shouldEnable(IncorrectCaptureStateQuirk::class.java, incorrectCaptureState)) {
                quirks.add(IncorrectCaptureStateQuirk())
            }
            // Only the first matching model decides.
            var torchRequired = false
            for (name in TorchFlashRequiredFor3aUpdateQuirk.a) {
                // Exact match against the uppercased model name, with the lens-facing value of the
                // first hit deciding.
                if (Build.MODEL.uppercase(Locale.US) != name as String) {
                    continue
                }
                torchRequired = (characteristics.get(CameraCharacteristics.LENS_FACING) as Int) == 0
                break
            }
            if (settings.shouldEnable(TorchFlashRequiredFor3aUpdateQuirk::class.java, torchRequired)) {
                quirks.add(TorchFlashRequiredFor3aUpdateQuirk())
            }
            val manufacturer = Build.MANUFACTURER
            // Six manufacturer and model pairs; any one match sets the condition.
            val previewStretch = "HUAWEI".equals(manufacturer, ignoreCase = true) && "HUAWEI ALE-L04".equals(Build.MODEL, ignoreCase = true)
                    || "Samsung".equals(manufacturer, ignoreCase = true) && "sm-j320f".equals(Build.MODEL, ignoreCase = true)
                    || "Samsung".equals(manufacturer, ignoreCase = true) && "sm-j700f".equals(Build.MODEL, ignoreCase = true)
                    || "Samsung".equals(manufacturer, ignoreCase = true) && "sm-j111f".equals(Build.MODEL, ignoreCase = true)
                    || "OPPO".equals(manufacturer, ignoreCase = true) && "A37F".equals(Build.MODEL, ignoreCase = true)
                    || "Samsung".equals(manufacturer, ignoreCase = true) && "sm-j510fn".equals(Build.MODEL, ignoreCase = true)
            if (settings.shouldEnable(PreviewStretchWhenVideoCaptureIsBoundQuirk::class.java, previewStretch)) {
                quirks.add(PreviewStretchWhenVideoCaptureIsBoundQuirk())
            }
            // Only the manufacturer is checked, so the condition is true for every model from that
            // manufacturer.
            if (settings.shouldEnable(
                    PreviewDelayWhenVideoCaptureIsBoundQuirk::class.java,
                    "Huawei".equals(manufacturer, ignoreCase = true)
                )
            ) {
                quirks.add(PreviewDelayWhenVideoCaptureIsBoundQuirk())
            }
            val deviceBrand = Build.BRAND
            val captureFailedWithVideo: Boolean
            // Each bracketed pair excludes one brand and model combination. The condition is true
            // when any of these four pairs matches, when a listed model runs on SDK 29, when a
            // further pair matches, or when the brand check below finds one of two device names.
            // Otherwise it is false.
            if ((!"blu".equals(deviceBrand, ignoreCase = true) || !"studio x10".equals(Build.MODEL, ignoreCase = true))
                && (!"itel".equals(deviceBrand, ignoreCase = true) || !"itel w6004".equals(Build.MODEL, ignoreCase = true))
                && (!"vivo".equals(deviceBrand, ignoreCase = true) || !"vivo 1805".equals(Build.MODEL, ignoreCase = true))
                && (!"positivo".equals(deviceBrand, ignoreCase = true) || !"twist 2 pro".equals(Build.MODEL, ignoreCase = true))
            ) {
                val modelName = Build.MODEL
                if ((!"pixel 4 xl".equals(modelName, ignoreCase = true) || Build.VERSION.SDK_INT != 29)
                    && (!"motorola".equals(deviceBrand, ignoreCase = true) || !"moto e13".equals(modelName, ignoreCase = true))
                ) {
                    if ("samsung".equals(deviceBrand, ignoreCase = true)) {
                        val deviceName = Build.DEVICE
                        captureFailedWithVideo = "gta8".equals(deviceName, ignoreCase = true)
                                || "gta8wifi".equals(deviceName, ignoreCase = true)
                    } else {
                        captureFailedWithVideo = false
                    }
                } else {
                    captureFailedWithVideo = true
                }
            } else {
                captureFailedWithVideo = true
            }
            if (settings.shouldEnable(ImageCaptureFailedWhenVideoCaptureIsBoundQuirk::class.java, captureFailedWithVideo)) {
                quirks.add(ImageCaptureFailedWhenVideoCaptureIsBoundQuirk())
            }
            val lastModel = Build.MODEL
            val temporalNoise = "Pixel 8".equals(lastModel, ignoreCase = true)
                    && (characteristics.get(CameraCharacteristics.LENS_FACING) as Int) == 0
            if (settings.shouldEnable(TemporalNoiseQuirk::class.java, temporalNoise)) {
                quirks.add(TemporalNoiseQuirk())
            }
            val snapshotLocale = Locale.US
            val snapshotFail: Boolean
            // Build.SOC_MANUFACTURER exists only from SDK 31, and the SDK_INT < 31 test
            // short-circuits before it is read on older systems. Any one of the five tests sets
            // snapshotFail: the model list, the SoC maker, two hardware prefixes and one brand and
            // model pair.
            if (!ImageCaptureFailedForVideoSnapshotQuirk.a.contains(lastModel.lowercase(snapshotLocale))
                && (Build.VERSION.SDK_INT < 31 || !"Spreadtrum".equals(Build.SOC_MANUFACTURER, ignoreCase = true))
                && !Build.HARDWARE.lowercase(snapshotLocale).startsWith("ums")
                && (!"itel".equals(deviceBrand, ignoreCase = true) || !Build.HARDWARE.lowercase(snapshotLocale).startsWith("sp"))
                && (!"HUAWEI".equals(deviceBrand, ignoreCase = true) || !"FIG-LX1".equals(lastModel, ignoreCase = true))
            ) {
                snapshotFail = false
            } else {
                snapshotFail = true
            }
            if (settings.shouldEnable(ImageCaptureFailedForVideoSnapshotQuirk::class.java, snapshotFail)) {
                quirks.add(ImageCaptureFailedForVideoSnapshotQuirk())
            }
            // Prefix match on the lowercased model, so every model variant that shares the prefix
            // is covered.
            val abnormalStream = "samsung".equals(deviceBrand, ignoreCase = true)
                    && lastModel.lowercase(snapshotLocale).startsWith("sm-m556")
            if (settings.shouldEnable(AbnormalStreamWhenImageAnalysisBindWithTemplateRecordQuirk::class.java, abnormalStream)) {
                quirks.add(AbnormalStreamWhenImageAnalysisBindWithTemplateRecordQuirk())
            }
            // The list is wrapped as it is, so its order is the order in which the checks above
            // ran.
            val result = QuirkList(quirks)
            QuirkList.describe(result)
            ComposeUtils.isLoggable(3, "CameraQuirks")
            return result
        }

        @JvmStatic
        fun getVersionCode(): Int {
            // A cached value of 0 or more is returned without a package lookup.
            if (0 <= cachedVersionCode) {
                return cachedVersionCode
            }
            val context = AppHelpers.getInstance()
            val manager = context.getPackageManager()
            var info: PackageInfo? = null
            try {
                info = manager.getPackageInfo(
                    AppHelpers.getInstance().getPackageName(),
                    PackageManager.GET_CONFIGURATIONS
                )
                // The value is stored only after a successful lookup. On NameNotFoundException the
                // cache stays -1, that -1 is returned, and the next call tries again.
                cachedVersionCode = info.versionCode
            } catch (e: NameNotFoundException) {
                e.printStackTrace()
            }

            return cachedVersionCode
        }

        @JvmStatic
        fun getVersionName(): String? {
            // TextUtils.isEmpty treats null and "" alike, so only a non-empty cached name skips
            // the lookup.
            if (!TextUtils.isEmpty(cachedVersionName)) return cachedVersionName
            val context = AppHelpers.getInstance()
            val manager = context.getPackageManager()

            try {
                cachedVersionName = manager.getPackageInfo(
                    AppHelpers.getInstance().getPackageName(),
                    PackageManager.GET_CONFIGURATIONS
                ).versionName
                // A null or empty name from the package is returned as null. Because that value is
                // stored in the cache, the next call looks the name up again.
                if (cachedVersionName.isNullOrEmpty()) return null
            } catch (e: NameNotFoundException) {
                // On a failed lookup the cache is left unchanged, so the earlier value, null or
                // empty, is returned.
                e.printStackTrace()
            }

            return cachedVersionName
        }

        /** Derives header paddings and a scale in 0.8..1.0 from the available size. */
        @JvmStatic
        fun BoxWithConstraintsScope.calculateHeaderMetrics(): HeaderMetrics {
            val width = constraints.maxWidth.toFloat()
            val height = constraints.maxHeight.toFloat()
            // width / 0.625 is the height of a box with a 5:8 width-to-height ratio at this width.
            // fittedHeight is the smaller of that height and the real height.
            val fittedHeight = Math.min(height, width / 0.625f)
            var scale = 0.8f
            // A zero width or height makes fittedHeight 0 and keeps the smallest scale, 0.8,
            // without dividing by zero.
            if (fittedHeight != 0.0f) {
                // The scale is height over 5/4 of fittedHeight, clamped to 0.8..1.0. Example: 1000
                // wide by 1800 high gives a fittedHeight of 1600 and 1800 / 2000 = 0.9, so 125 *
                // 0.9 = 112.5 yields 87.5 on top and 37.5 below.
                scale = (height / (fittedHeight / 4 * 5)).coerceIn(0.8f..1.0f)
            }
            val scaled = 125 * scale
            // Because the scale stays in 0.8..1.0, the top padding stays in 75..100 and the bottom
            // padding in 25..50.
            val topPadding = scaled - 25
            val bottomPadding = scaled - 75
            return HeaderMetrics(
                if (topPadding < 0.0f) 0.0f else topPadding,
                if (!(bottomPadding < 0.0f)) bottomPadding else 0.0f,
                scale,
            )
        }

        @JvmStatic
        fun getLastInsertedRowId(connection: SQLiteConnection): Long {
            // changes() counts the rows of the most recent INSERT, UPDATE or DELETE on this
            // connection, so -1 is returned when that statement changed nothing.
            if (getTotalChangedRows(connection) == 0) {
                return -1L
            }
            // last_insert_rowid() is SQLite's rowid of the latest successful INSERT on this
            // connection. It matches the caller's insert only when that insert was the last write.
            return connection.prepare("SELECT last_insert_rowid()").use { statement ->
                statement.step()
                statement.getLong(0)
            }
        }

        @JvmStatic
        fun getTotalChangedRows(connection: SQLiteConnection): Int {
            // SQLite's changes() gives the count for the most recent write statement, not a
            // running total of all writes. The long result is narrowed to Int.
            return connection.prepare("SELECT changes()").use { statement ->
                statement.step()
                statement.getLong(0)
            }.toInt()
        }

        /** The rows changed by the last write on [connection] (SelectionState's name). */
        @JvmStatic
        fun changesCount(connection: SQLiteConnection): Int = getTotalChangedRows(connection)

        /** Returns true if called in application's main thread.  */
        @JvmStatic
        fun isMainThread(): Boolean {
            // Compares the current thread with the main looper's thread by identity.
            return Looper.getMainLooper().thread === Thread.currentThread()
        }

    }
}
