/*
 * Runs one of many unrelated single-argument callbacks, picked by methodId, behind a plain
 * Function1 so it can be passed wherever such a function is expected. Both receiver and methodId
 * are fixed at construction, and invoke casts them to the types the chosen branch expects. The
 * branches apply window insets to views, forward values to fragments and view models, handle
 * account deletion and restore results, delete synced actions, format collection elements, track
 * scroll deltas and build border drawing results. Most branches return Unit; branches 5, 6, 15, 19
 * and 21 to 26 return a value their caller uses.
 */
package profile.ui

import V1.*
import d1.*
import n0.l0
import v4.b
import f1.*
import g1.*
import i1.*
import M0.*
import app.account.AccountStateA as AccountDeleteFailed
import app.account.AccountStateC2 as AccountDeleted
import app.account.ChangeSource as AccountState
import app.lanvafen.sync.RoomActions
import app.lanvafen.sync.ActionStore
import android.graphics.RectF
import androidx.core.view.WindowInsetsCompat
import androidx.datastore.core.CorruptionException
import androidx.lifecycle.viewModelScope
import app.boost.BoostManager
import app.avatar.WeightChartBuilder
import coroutine.AppScope
import app.statements.DeleteStatementFunction as SqlStatementLambda
import databinding.PhotoClipBinding
import app.dialog.QueuedDialog
import app.profile.TrainingLevel as ExerciseType
import app.placement.InAppPlacement as AnalyticsSink
import app.placement.InAppPlacement as GuideClick
import app.util8.AppHelpers
import java.io.IOException
import java.time.DayOfWeek
import java.time.LocalTime
import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlinx.coroutines.launch
import life.enerjoy.justfit.module.profile.photo.PhotoClipFragment
import life.enerjoy.justfit.module.profile.web.FeedbackWebActivity
import life.enerjoy.justfit.module.ratealert.RateAlertFragment
import life.enerjoy.justfit.module.settings.DeleteAccountDialog
import life.enerjoy.justfit.module.subscribe.guide.SubscribeGuideVideoFragment
import life.enerjoy.justfit.lanvafen.recipe.WSRecipeSetFragment
import app.subscribe2.SubscribeDailyDiscountFragment
import app.subscribe2.SubscribeLuckyDrawFragment
import app.subscribe2.SubscribeNewcomerFragment
import app.plan.ui.PlanFragment
import app.plan.ui.PlanPauseDialog
import app.plan2.MyPlanData
import app.config2.AccountS2sConfigManager
import app.boost.recipe.RecipeWrapper
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CompletionHandler
import purchase.RestoreFailure as RestoreFailed
import purchase.RestoreResult
import purchase.RestoreSuccess
import app.schedule.ScheduleSetTimeDialog
import app.schedule.ScheduleViewModel
import app.schedule.ScheduleWeeklyDialog
import settings.ActionResult
import settings.CorruptionHandler
import app.discount.DiscountType
import app.subscribe.SubscribeViewModel
import sync.PendingResult
import sync.SyncResult
import app.user.UserPrefs
import app.util6.AppUtils
import app.subscribe.PromoHelper
import X0.g
import X0.i
import l0.a
import l0.d
import l0.e
import androidx.lifecycle.j
import androidx.lifecycle.k
import app.feature.workout.WorkoutSettingsViewModel
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.foundation.ScrollState
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.DrawTransform
import androidx.compose.ui.node.TraversableNode

/**
 * Single-argument callback shared by several screens; [methodId] selects which one runs.
 */
class CallbackDispatcher(
    val receiver: Any,
    val methodId: Int
) : Any(), kotlin.jvm.functions.Function1<Any?, Any?> {

    /**
     * Binds the deferred to branch 17, so each invocation completes it with null whatever
     * Throwable, or null, is passed in.
     */
    constructor(request: CompletableDeferred<Any?>, callback: CompletionHandler) : this(request, 17)

    /**
     * Each branch casts receiver and p1 before doing any work, so a dispatcher built with the
     * wrong receiver type, or fed an argument of the wrong type, fails with ClassCastException
     * before any side effect happens.
     */
    override fun invoke(p1: Any?): Any? {
        return when (methodId) {
            0 -> {
                val holder = receiver as ProfileCalendarViewHolder
                val index = p1 as Int
                // The same index is used to look up the dates and is then passed to the holder
                // together with them, so the bound position and its dates always match.
                val dates = WeightChartBuilder.getDatesInRange(index)
                holder.bindCalendar(index, dates)
                Unit
            }
            // Applies window insets to the photo clip screen: the toolbar gets the status-bar top
            // inset, and a background view is sized to the navigation bar.
            1 -> {
                // onApplyWindowInsets
                val f = receiver as PhotoClipFragment
                val insets = p1 as WindowInsetsCompat
                val toolbarLayout = (f.binding!! as PhotoClipBinding).toolbarLayout
                // Only the top padding is replaced; the other three sides are read back from the
                // view, so repeated inset dispatches set the value instead of adding to it.
                toolbarLayout.setPadding(
                    toolbarLayout.getPaddingLeft(),
                    insets.getInsets(1).top, // status bar
                    toolbarLayout.getPaddingRight(),
                    toolbarLayout.getPaddingBottom()
                )
                val navInsets = insets.getInsets(2) // navigation bar
                // With a zero bottom navigation inset the background view keeps whatever height it
                // already had.
                if (navInsets.bottom > 0) {
                    val backgroundView = (f.binding as PhotoClipBinding).navigationBarBackground
                    // The view must already carry layout params; without them this throws instead
                    // of creating new ones.
                    val params = backgroundView.layoutParams
                        ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                    params.height = insets.getInsets(2).bottom // navigation bar
                    // Reassigning layoutParams, rather than only changing the height field, is
                    // what makes the view pick up the new height.
                    backgroundView.layoutParams = params
                }
                Unit
            }
            2 -> {
                val f = receiver as PlanPauseDialog
                val value = p1 as Float
                // Writing to the flow's value hands the progress to every collector of
                // progressFlow.
                f.progressFlow.value = value
                Unit
            }
            3 -> {
                val f = receiver as PlanFragment
                val data = p1 as MyPlanData
                // The data is captured in the lambda and shown through BoostManager.post rather
                // than inline in this callback.
                BoostManager.post { f.showPlanData(data) }
                Unit
            }
            4 -> {
                val activity = receiver as FeedbackWebActivity
                val insets = p1 as WindowInsetsCompat
                val root = activity.binding.root
                // Only the bottom padding follows these insets; left, top and right are read back
                // from the root and kept.
                val bottom = insets.getInsets(519).bottom
                root.setPadding(root.paddingLeft, root.paddingTop, root.paddingRight, bottom)
                Unit
            }
            5 -> {
                // Turns a flat list of alternating keys and values into a map and returns whatever
                // the wrapped function returns. For example ["a", 1, "b", 2] gives {a=1, b=2}. An
                // empty list passes an empty map, and a key that appears twice keeps its later
                // value.
                val f = receiver as Function1<Map<String, Any?>, Any?>
                val list = p1 as List<Any?>
                // Build a map from alternating key-value pairs
                val m = mutableMapOf<String, Any?>()
                val sz = list.size
                // An odd count leaves a key with no value, so the whole call fails here before the
                // function sees anything.
                if (sz % 2 != 0) throw IllegalStateException("non-zero remainder")
                var i = 0
                while (i < sz) {
                    // Keys must be Strings; any other key type fails the cast partway through, and
                    // the function is never called.
                    val key = list[i] as String
                    m[key] = list[i + 1]
                    i += 2
                }
                f.invoke(m)
            }
            6 -> {
                // Returns true, meaning any value is accepted, when the registry field is null.
                // Otherwise the answer comes from canBeSaved, and p1 must then be non-null or the
                // !! throws.
                val registry = (receiver as W0.b_2<*>).b
                if (registry != null) registry.canBeSaved(p1!!) else true
            }
            7 -> {
                // Records the read of p1 for the observer's current scope while holding
                // observer.g, so this cannot interleave with other code that locks the same
                // object.
                val observer = receiver as SnapshotStateObserver
                synchronized(observer.g) {
                    val scopeMap = observer.i!!
                    val currentScope = scopeMap.b!!
                    val currentToken = scopeMap.d
                    var reads = scopeMap.c
                    // The read container is created lazily on the first read. It is stored on
                    // scopeMap and also registered through scopeMap.f.m, so later reads in the
                    // same scope reuse it.
                    if (reads == null) {
                        reads = g0.C_2()
                        scopeMap.c = reads
                        scopeMap.f.m(currentScope, reads)
                    }
                    scopeMap.c(p1, currentToken, currentScope, reads)
                }
                Unit
            }
            8 -> {
                val f = receiver as RateAlertFragment
                val hasEvents = p1 as Boolean
                f.openStoreListing()
                Unit
            }
            9 -> {
                // Turns a picked time into a reminder for the day named in the dialog arguments,
                // then closes the dialog.
                val f = receiver as ScheduleSetTimeDialog
                val time = p1 as LocalTime
                val vm = f.viewModel as ScheduleViewModel
                val bundle = f.arguments
                // The cast sits inside try, so a "day" entry that is not a String gives null
                // instead of crashing the dialog.
                val str: String? = if (bundle != null) {
                    try {
                        bundle.get("day") as String?
                    } catch (_: Exception) {
                        null
                    }
                } else {
                    null
                }
                // MONDAY is used whenever the argument is missing, is not a String, or is not an
                // exact enum name.
                var day: DayOfWeek = DayOfWeek.MONDAY
                try {
                    // valueOf is case-sensitive and throws for unknown names, which the empty
                    // catch swallows: "TUESDAY" gives TUESDAY, while "Tue" or "tuesday" leave
                    // MONDAY.
                    day = if (str == null) DayOfWeek.MONDAY else DayOfWeek.valueOf(str)
                } catch (_: Exception) {
                }
                // The reminder is always saved as enabled (true), and it is handed to the view
                // model before the dialog is dismissed.
                vm.setDayReminder(day, true, time)
                f.dismiss()
                Unit
            }
            10 -> {
                val f = receiver as ScheduleWeeklyDialog
                val u = p1 as Unit
                val viewModel = f.viewModel as ScheduleViewModel
                // The schedule is saved before dismissal, so the view model has the data even
                // though the dialog goes away right after.
                viewModel.saveSchedule()
                f.dismiss()
                Unit
            }
            11 -> {
                val vm = receiver as WorkoutSettingsViewModel
                val l = p1 as ExerciseType
                // setLevel runs in viewModelScope, so it is cancelled if the view model is
                // cleared. This callback returns at once and does not wait for it.
                vm.viewModelScope.launch { vm.setLevel(l) }
                Unit
            }
            12 -> {
                val f = receiver as WSRecipeSetFragment
                val recipe = p1 as RecipeWrapper
                // Opens a recipe screen with the current boost id and the tapped recipe's
                // wrapperId as arguments.
                val nav = r6.l_2.k(f)
                // boostId must hold a non-null String at this point, or the cast throws before any
                // navigation happens.
                val boostId = f.boostId.value as String
                val recipeId = recipe.wrapperId
                // The two key-value pairs are packed into the argument object that goes with the
                // navigation call on the next line.
                val args = arrayOf("KEY_BOOST_ID" to boostId, "KEY_RECIPE_ID" to recipeId)
                com.bumptech.glide.f_2.K(nav, 2131361992, t6.c_2.p(*args))
                Unit
            }
            13 -> {
                // Reacts to account deletion state: a deleted account wipes local state and
                // navigates away, a failed deletion only forgets the pending id, and any other
                // state changes nothing.
                val f = receiver as DeleteAccountDialog
                val state = p1 as AccountState
                if (state is AccountDeleted) {
                    // isGuideFinish is written after clearAll, so the wipe happens first and this
                    // flag is set afterwards.
                    UserPrefs.storage.clearAll()
                    UserPrefs.isGuideFinish = true
                    // AppHelpers.clear runs in AppScope and is not awaited. The resets, the prefs
                    // removal and the navigation below can finish before it does.
                    AppScope.launch {
                        AppHelpers.clear()
                    }
                    ActionStore.reset()
                    BoostManager.reset()
                    val accountId = f.deletingAccountId
                    // A null or empty deleting id skips the S2S cleanup, but the deletion still
                    // resets the id and navigates.
                    if (accountId != null) {
                        if (accountId.isNotEmpty()) {
                            val sp = AccountS2sConfigManager.lock
                            // The removal of the stored case ids and the current-account check
                            // share the manager's lock, so other holders of that lock never see
                            // one done without the other.
                            synchronized(sp) {
                                val whichSP = AppUtils.getPrefsByName("AccountS2SCaseIDs")
                                whichSP.remove(accountId)
                                // Only when the deleted account is the current one are the current
                                // id and the case ids reset, the latter to an empty JSON object.
                                if (AccountS2sConfigManager.currentAccountId == accountId) {
                                    AccountS2sConfigManager.currentAccountId = null
                                    AccountS2sConfigManager.caseIdsJson = "{}"
                                }
                            }
                        }
                    }
                    // The pending id is cleared before navigating away, so no stale id stays on
                    // the dialog.
                    f.deletingAccountId = null
                    val fragNav = r6.l_2.k(f)
                    fragNav.b(2131361901, null, null)
                } else if (state is AccountDeleteFailed) {
                    // On failure the dialog stays, and only the pending id is dropped.
                    f.deletingAccountId = null
                }
                Unit
            }
            14 -> {
                // When the sync result is a PendingResult, deletes the rows whose action_id is in
                // the pending set. Any other result does nothing.
                val pendingIds = receiver as LinkedHashSet<String>
                val action = p1 as SyncResult
                if (action is PendingResult) {
                    // The set is copied to a list once, so the count passed to the SQL builder and
                    // the ids handed to the statement come from the same snapshot.
                    val idList = pendingIds.toList()
                    val actionStore = RoomActions.actionDatabase
                    val builder = StringBuilder()
                    builder.append("DELETE FROM `Action` WHERE action_id IN (")
                    android.support.v4.media.session.a_2.f(idList.size, builder)
                    val sql = builder.append(")").toString()
                    // The finished SQL text and the id list travel together in one
                    // SqlStatementLambda, so the statement's IN list and its values stay paired.
                    T7.b_2.L(
                        actionStore,
                        false,
                        true,
                        SqlStatementLambda(sql, idList, 8)
                    )
                }
                Unit
            }
            15 -> {
                val receiver2 = receiver as CorruptionHandler
                val ex = p1 as CorruptionException
                // Instead of rethrowing, it answers the corruption with a result built from
                // freshly created defaults.
                ActionResult(receiver2.defaults.create(null), null, null)
            }
            16 -> {
                val vm = receiver as SubscribeViewModel
                val screenClick = p1 as AnalyticsSink
                // refreshGuide runs in viewModelScope and is not awaited. The click value is
                // captured for that coroutine.
                vm.viewModelScope.launch { vm.refreshGuide(screenClick) }
                Unit
            }
            17 -> {
                // complete only takes effect once; if the deferred is already completed, this
                // later call leaves its value unchanged.
                val result = receiver as CompletableDeferred<Any?>
                val cause = p1 as Throwable?
                result.complete(null)
                Unit
            }
            18 -> {
                val cache = receiver as k5.d_2
                val error = p1 as IOException?
                cache.Y = true
                Unit
            }
            19 -> {
                // Returns whether candidate may join rhs's queue. For example, rhs ifQueue true
                // with candidate ifQueue true and not added gives true; candidate ifQueue false,
                // or candidate already added, gives false.
                val rhs = receiver as QueuedDialog
                val candidate = p1 as QueuedDialog
                val selfDiscount = rhs.timingConfig
                // A dialog that isn't queued never matches. Otherwise the candidate must share the same
                // ifQueue and must not be showing already.
                selfDiscount.ifQueue && candidate.timingConfig.ifQueue == selfDiscount.ifQueue && !candidate.dialog.isAdded
            }
            20 -> {
                val f = receiver as SubscribeGuideVideoFragment
                val tag = p1 as String
                // The close event is sent only when a close style is configured. Navigation on the
                // next lines happens either way.
                val gd = PromoHelper.guideCloseStyle()
                if (gd != null) {
                    f.viewModel.value.events.j(Cb.v_2(true, gd, GuideClick.GuideClickedClose))
                }
                // Navigation is the last step, so the event above has been sent before the screen
                // changes.
                com.bumptech.glide.f_2.J(r6.l_2.k(f), 2131361936)
                Unit
            }
            21 -> {
                // Formats one element for a collection's string form. The collection itself prints
                // as "(this Collection)", which stops a collection that contains itself from
                // recursing forever; a null element prints "null".
                if (p1 === receiver as AbstractCollection<*>) "(this Collection)" else p1.toString()
            }
            22 -> {
                val m = receiver as AbstractMap<*, *>
                val entry = p1 as Map.Entry<*, *>
                // Same guard for map entries, on key and value separately: a key "a" whose value
                // is the map itself prints "a=(this Map)".
                val keyStr = if (entry.key === m) "(this Map)" else entry.key.toString()
                val valStr = if (entry.value !== m) entry.value.toString() else "(this Map)"
                keyStr + "=" + valStr
            }
            23 -> {
                // Builds the border draw result. It computes a stroke width, then chooses a
                // drawing for a generic path, a rounded rectangle or a plain rectangle outline.
                // When the opening check fails, it falls back to the result in the last else.
                val node = receiver as l0.p_2
                val drawScope = p1 as CacheDrawScope
                val borderWidth = node.o0
                val drawResult: androidx.compose.ui.draw.DrawResult
                // Two checks must both hold: the scaled border width is not negative, and the
                // smaller side of the size is positive. An empty or negatively sized border skips
                // all outline work.
                if (drawScope.a() * borderWidth >= 0.0f && f1.d_2.c(drawScope.a.d()) > 0.0f) {
                    // When the check of node.o0 against 0 holds, the stroke is fixed at 1.0f;
                    // otherwise the scaled width is rounded up to a whole number.
                    val strokeWidthPx = if (V1.f_2.a(node.o0, 0.0f)) {
                        1.0f
                    } else {
                        ceil(drawScope.a() * node.o0)
                    }
                    val minDimension = f1.d_2.c(drawScope.a.d())
                    val two = 2f
                    // The stroke is capped at half the smaller side, rounded up. Example: a scaled
                    // width of 5 on a 7-pixel-high shape gives min(5, ceil(3.5)) = 4.
                    val strokeWidth = Math.min(strokeWidthPx, ceil(minDimension / two))
                    // Half the stroke is used as the inset, so a stroke centred on the inset line
                    // keeps its outer edge on the shape's bounds.
                    val halfStroke = strokeWidth / two
                    // x and y are packed as two 32-bit float bit patterns in one Long, x in the
                    // high half and y in the low half, the same layout the size value uses. Here
                    // both halves hold halfStroke.
                    val topLeft = (halfStroke.toRawBits().toLong() shl 32) or
                        (halfStroke.toRawBits().toLong() and 0xffffffffL)
                    // The border size is the full size shrunk by one stroke width per axis.
                    // Example: 100x40 with stroke 4 gives 96x36, drawn from (2, 2).
                    val insetWidth = Float.fromBits((drawScope.a.d() shr 32).toInt()) - strokeWidth
                    val insetHeight = Float.fromBits((drawScope.a.d() and 0xffffffffL).toInt()) - strokeWidth
                    val borderSize = (insetWidth.toRawBits().toLong() shl 32) or
                        (insetHeight.toRawBits().toLong() and 0xffffffffL)
                    // In the 7-pixel example, a stroke of 4 doubles to 8, which is more than 7. So
                    // fillArea is true, and the shape is drawn solid instead of as a ring.
                    val doubledStroke = strokeWidth * two
                    // The stroke covers the whole shape, so it is drawn filled
                    val fillArea = doubledStroke > f1.d_2.c(drawScope.a.d())
                    // The outline is built for the current size and layout direction, so every
                    // draw uses outlines that match the present bounds.
                    val outline = node.q0.a(drawScope.a.d(), drawScope.a.layoutDirection, drawScope)
                    // A generic path outline is either drawn solid or rendered once into an
                    // offscreen bitmap. That bitmap and its canvas are cached on the node and
                    // reused on later draws.
                    if (outline is Outline.Generic) {
                        val brush = node.p0
                        val outlinePath = outline.e
                        if (fillArea) {
                            drawResult = drawScope.b(Sh.h_2(28, outline, brush))
                        } else {
                            // config and colorFilter are decided together: a non-null brush gives
                            // config 1 and a tinted filter, and no brush gives config 0 and no
                            // filter. config is later compared with the cached bitmap's own
                            // config.
                            val config: Int
                            val colorFilter: ColorFilter?
                            if (brush != null) {
                                val tint = g1.s.b(1.0f, brush.a)
                                colorFilter = g1.l_2(5, tint)
                                config = 1
                            } else {
                                config = 0
                                colorFilter = null
                            }
                            val bounds = outlinePath.c()
                            val top = bounds.b
                            val left = bounds.a
                            if (node.n0 == null) {
                                node.n0 = l0.m_2()
                            }
                            // The node's cache object and its path are created once and kept on
                            // node.n0, so repeated draws reuse them instead of allocating new
                            // ones.
                            val pathCache = node.n0!!
                            var cachePath = pathCache.d
                            if (cachePath == null) {
                                cachePath = g1.k_2.a()
                                pathCache.d = cachePath
                            }
                            cachePath!!.g()
                            val direction = graphics.F_2.CounterClockwise
                            val rectLeft = bounds.a
                            val rectBottom = bounds.d
                            val rectRight = bounds.c
                            val rectTop = bounds.b
                            // A NaN corner is reported through g1.k_2.c before the rectangle is
                            // added to the path.
                            if (rectLeft.isNaN() || rectTop.isNaN() || rectRight.isNaN() || rectBottom.isNaN()) {
                                g1.k_2.c("Invalid rectangle, make sure no value is NaN")
                            }
                            // The RectF is also allocated lazily and kept on the path object, so
                            // later draws only call set on it.
                            if (cachePath.b == null) {
                                cachePath.b = RectF()
                            }
                            val rect = cachePath.b!!
                            rect.set(rectLeft, rectTop, rectRight, rectBottom)
                            val androidPath = cachePath.a
                            androidPath.addRect(cachePath.b!!, g1.k_2.b(direction))
                            cachePath.f(cachePath, outlinePath, 0)
                            val bitmapRef = kotlin.jvm.internal.H_2(0)
                            // The bitmap size is the path bounds rounded up per axis, packed with
                            // width high and height low. Bounds from 0.5 to 100.2 give a width of
                            // ceil(99.7) = 100.
                            val bitmapWidth = ceil(bounds.c - left).toInt()
                            val pixelSize = (ceil(bounds.d - top).toInt().toLong() and 0xffffffffL) or
                                (bitmapWidth.toLong() shl 32)
                            val borderCache = node.n0!!
                            // An existing bitmap can be reused only if it is at least as large as
                            // the draw size on both axes and its config agrees with the one chosen
                            // above.
                            var imageBitmap = borderCache.a
                            var canvas = borderCache.b
                            val currentConfig = if (imageBitmap != null) g1.y_2(imageBitmap.a()) else null
                            val configMatches: Boolean
                            if (currentConfig == null || currentConfig.a != 0) {
                                val existingConfig = if (imageBitmap != null) g1.y_2(imageBitmap.a()) else null
                                configMatches = existingConfig != null && config == existingConfig.a
                            } else {
                                configMatches = true
                            }
                            var reuseBitmap = false
                            if (imageBitmap != null && canvas != null) {
                                val bitmap = imageBitmap.a
                                reuseBitmap = !(Float.fromBits((drawScope.a.d() shr 32).toInt()) > bitmap.width) &&
                                    !(Float.fromBits((drawScope.a.d() and 0xffffffffL).toInt()) > bitmap.height) &&
                                    configMatches
                            }
                            // A fresh bitmap and canvas are made from pixelSize and stored in the
                            // cache, so the next draw can reuse them if they still fit.
                            if (!reuseBitmap) {
                                imageBitmap = graphics.H_2.f((pixelSize shr 32).toInt(), (pixelSize and 0xffffffffL).toInt(), config)
                                borderCache.a = imageBitmap
                                canvas = graphics.H_2.a(imageBitmap)
                                borderCache.b = canvas
                            }
                            val bitmapCanvas = canvas!!
                            val borderBitmap = imageBitmap!!
                            var drawCache = borderCache.c
                            if (drawCache == null) {
                                drawCache = i1.b_2()
                                borderCache.c = drawCache
                            }
                            val drawContext = drawCache.b
                            val drawParams = drawCache.a
                            val size = V8.b_2.Y(pixelSize)
                            val layoutDirection = drawScope.a.layoutDirection
                            val cacheScope: DrawScope = drawCache
                            // The cache scope's previous density, direction, canvas and size are
                            // saved before being pointed at the bitmap canvas, and are put back
                            // after drawing.
                            val prevDensity = drawParams.a
                            val prevLayoutDirection = drawParams.b
                            val prevCanvas = drawParams.c
                            val prevSize = drawParams.d
                            drawParams.a = drawScope
                            drawParams.b = layoutDirection
                            drawParams.c = bitmapCanvas
                            drawParams.d = size
                            bitmapCanvas.h()
                            i1.d_2.u(cacheScope, g1.s.b, 0L, size, 0.0f, 58)
                            // The canvas is shifted by minus the bounds' top-left, so the
                            // outline's bounds start at the bitmap origin. The finally block
                            // shifts it back even if drawing throws.
                            val dx = -left
                            val dy = -top
                            (drawContext.b as DrawTransform).P(dx, dy)
                            try {
                                // The outline path is stroked at doubledStroke, twice the clamped
                                // stroke width.
                                i1.d_2.h0(cacheScope, outline.e, brush, 0.0f, i1.h_2(doubledStroke, 0.0f, 0, 0, 30), 52)
                                val currentWidth = Float.fromBits((cacheScope.d() shr 32).toInt())
                                val one = 1f
                                // Each axis is scaled by (size + 1) / size about the centre.
                                // Example: a width of 100 gives 1.01, about one pixel larger in
                                // total.
                                val scaleX = (currentWidth + one) / Float.fromBits((cacheScope.d() shr 32).toInt())
                                val scaleY = (Float.fromBits((cacheScope.d() and 0xffffffffL).toInt()) + one) /
                                    Float.fromBits((cacheScope.d() and 0xffffffffL).toInt())
                                val center = cacheScope.r0()
                                val savedSize = drawContext.l()
                                drawContext.j().h()
                                // The canvas save before this try is paired with the restore in
                                // finally, so the scale never leaks past this path draw even on an
                                // exception.
                                try {
                                    (drawContext.b as DrawTransform).M(scaleX, scaleY, center)
                                    i1.d_2.h0(cacheScope, cachePath, brush, 0.0f, null, 28)
                                } finally {
                                    drawContext.j().r()
                                    drawContext.u(savedSize)
                                }
                            } finally {
                                (drawContext.b as DrawTransform).P(-dx, -dy)
                            }
                            // Closes the canvas section opened before the drawing, before the
                            // saved draw parameters are restored.
                            bitmapCanvas.r()
                            drawParams.a = prevDensity
                            drawParams.b = prevLayoutDirection
                            drawParams.c = prevCanvas
                            drawParams.d = prevSize
                            // prepareToDraw lets Android get the bitmap ready for drawing before
                            // the draw result uses it.
                            borderBitmap.a.prepareToDraw()
                            bitmapRef.a = borderBitmap
                            // The finished bitmap is passed through bitmapRef, together with the
                            // bounds, pixel size and colour filter, into the draw result.
                            drawResult = drawScope.b(J1.n_2(bounds, bitmapRef, pixelSize, colorFilter))
                        }
                    } else if (outline is Outline.Rounded) {
                        val brush = node.p0
                        val roundRect = outline.e
                        // When Ka.d_2.x(roundRect) holds, the rounded outline is drawn straight
                        // from its corner radius and stroke values, without building a path.
                        if (Ka.d_2.x(roundRect)) {
                            val cornerRadius = roundRect.e
                            val stroke = i1.h_2(strokeWidth, 0.0f, 0, 0, 30)
                            drawResult = drawScope.b(
                                l0.o_2(fillArea, brush, cornerRadius, halfStroke, strokeWidth, topLeft, borderSize, stroke)
                            )
                        } else {
                            // Otherwise the path is rebuilt from the rounded rectangle into the
                            // same cached path used by the generic branch.
                            if (node.n0 == null) {
                                node.n0 = l0.m_2()
                            }
                            val pathCache = node.n0!!
                            var cachePath = pathCache.d
                            if (cachePath == null) {
                                cachePath = g1.k_2.a()
                                pathCache.d = cachePath
                            }
                            cachePath!!.g()
                            g1.h_2.a(cachePath, roundRect)
                            // When the stroke does not fill the shape, an inner rounded rectangle
                            // is built and combined with the outer one. When it does fill, the
                            // outer shape alone is drawn solid.
                            if (!fillArea) {
                                val innerPath = g1.k_2.a()
                                // The inner rectangle runs from (stroke, stroke) to the outer
                                // right and bottom minus one stroke. Each corner radius is derived
                                // separately from the stroke width and that corner's outer radius.
                                val innerRight = roundRect.b() - strokeWidth
                                val innerBottom = roundRect.a() - strokeWidth
                                val topLeftRadius = com.bumptech.glide.c_2.D(strokeWidth, roundRect.e)
                                val topRightRadius = com.bumptech.glide.c_2.D(strokeWidth, roundRect.f)
                                val bottomLeftRadius = com.bumptech.glide.c_2.D(strokeWidth, roundRect.h)
                                val bottomRightRadius = com.bumptech.glide.c_2.D(strokeWidth, roundRect.g)
                                g1.h_2.a(
                                    innerPath,
                                    f1.c_2(
                                        strokeWidth, strokeWidth, innerRight, innerBottom,
                                        topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius
                                    )
                                )
                                // Combines the inner path with the outer path held in cachePath,
                                // leaving the result in the cached path drawn below.
                                cachePath.f(cachePath, innerPath, 0)
                            }
                            drawResult = drawScope.b(Sh.h_2(27, cachePath, brush))
                        }
                    } else {
                        // Only the generic, rounded and rectangle outlines are handled. Any other
                        // Outline subclass fails here.
                        if (outline !is Outline.Rectangle) {
                            throw NoWhenBranchMatchedException()
                        }
                        val brush = node.p0
                        // A filled rectangle uses the origin and the full size with the fill
                        // style. A stroked one uses the half-stroke inset and the shrunk size, so
                        // the stroke stays inside the bounds.
                        val rectTopLeft = if (fillArea) 0L else topLeft
                        val rectSize = if (fillArea) drawScope.a.d() else borderSize
                        val style: DrawStyle = if (fillArea) i1.g_2.a else i1.h_2(strokeWidth, 0.0f, 0, 0, 30)
                        drawResult = drawScope.b(l0.n_2(brush, rectTopLeft, rectSize, style))
                    }
                } else {
                    // This fallback is taken when the negative-width or zero-size check above
                    // fails.
                    drawResult = drawScope.b(kf.i_2(6))
                }
                drawResult
            }
            24 -> {
                // Shared flag for a node traversal. Once any node sets it to true, it stays true
                // for every later node.
                val f = receiver as Ref.BooleanRef
                val node = p1 as TraversableNode
                // A node's l0 value is read only while the flag is still false; after that the
                // flag is kept true without looking at l0.
                val found = if (!f.element) (node as n0.e0_2).l0 else true
                f.element = found
                // The negated flag is returned, so true means nothing has been found yet and false
                // means it has.
                !found
            }
            25 -> {
                val f = receiver as l0.w_2
                val residual = p1 as Offset?
                if (f.s0) {
                    f.t0.invoke()
                }
                Unit
            }
            26 -> {
                val f = receiver as ScrollState
                val delta = p1 as Float
                // Scrolls by delta. The fraction left from earlier calls (f.e) is added in, and
                // only a whole number is applied to the stored value.
                val scrollValue = f.a
                // Example: a value of 10 with delta 1.4 and a carried 0.3 gives a target of 11.7.
                val target = scrollValue.f() + delta + f.e
                // The target is clamped to the range from 0 up to the maximum read through f.d.
                val clamped = Vb.k_2.c(target, 0.0f, f.d.f().toFloat())
                // Despite its name, this is true when no clamping happened. With a maximum of 12,
                // a target of 11.7 stays as it is, while a target of 15 becomes 12 and makes this
                // false.
                val hitBoundary = target == clamped
                val consumed = clamped - scrollValue.f()
                // In the 11.7 case, consumed is 1.7, which rounds to 2, so the stored value
                // becomes 12.
                val rounded = Math.round(consumed)
                scrollValue.g(scrollValue.f() + rounded)
                // The rounding leftover, 1.7 - 2 = -0.3 in the example, is carried into the next
                // call so small deltas are not lost.
                f.e = consumed - rounded
                // Returns the full delta when the target was in range. When clamped, it returns
                // only what was used: a value of 10 with delta 5 and maximum 12 returns 2.
                if (!hitBoundary) consumed else delta
            }
            27 -> {
                // Handles a purchase restore result for the daily discount screen. Loading is
                // cleared first, then success or failure is logged.
                val subscribeFragment = receiver as SubscribeDailyDiscountFragment
                val result = p1 as RestoreResult
                // Loading is cleared for every result, including ones that are neither success nor
                // failure; those only clear it.
                subscribeFragment.viewModel.loading.j(false)
                // Success is matched by equality with RestoreSuccess. The success event is logged
                // before onRestoreSuccess runs.
                if (result == RestoreSuccess) {
                    val eventName = "InApp_Subscribe_Restore_Success"
                    val eventMsg = t6.d_2.d(eventName, "name", eventName, "event: ", eventName)
                    i3.b_2.A().a.b(eventMsg)
                    subscribeFragment.onRestoreSuccess()
                } else if (result is RestoreFailed) {
                    // On failure the reason is given, together with the event name, to the helpers
                    // that build the logged failure message.
                    val reason = result.reason
                    val pairs = k3.d_2.s("reason", reason, "InApp_Subscribe_Restore_Failed", "name")
                    val fmt = "InApp_Subscribe_Restore_Failed"
                    val eventMsg = M0.d0_2.h(
                        fmt,
                        if (pairs != null) kotlin.collections.O_2.l(pairs) else LinkedHashMap<String, Any?>(),
                        "event: ",
                        fmt,
                        "message"
                    )
                    // Failure only logs the event. onRestoreSuccess is not called, and the screen
                    // stays as it is.
                    i3.b_2.A().a.b(eventMsg)
                }
                Unit
            }
            28 -> {
                // Same restore handling as the daily discount branch, applied to the lucky draw
                // screen.
                val subscribeFragment = receiver as SubscribeLuckyDrawFragment
                val result = p1 as RestoreResult
                subscribeFragment.viewModel.loading.j(false)
                if (result == RestoreSuccess) {
                    val eventName = "InApp_Subscribe_Restore_Success"
                    val eventMsg = t6.d_2.d(eventName, "name", eventName, "event: ", eventName)
                    i3.b_2.A().a.b(eventMsg)
                    subscribeFragment.onRestoreSuccess()
                } else if (result is RestoreFailed) {
                    val reason = result.reason
                    val pairs = k3.d_2.s("reason", reason, "InApp_Subscribe_Restore_Failed", "name")
                    val fmt = "InApp_Subscribe_Restore_Failed"
                    val eventMsg = M0.d0_2.h(
                        fmt,
                        if (pairs != null) kotlin.collections.O_2.l(pairs) else LinkedHashMap<String, Any?>(),
                        "event: ",
                        fmt,
                        "message"
                    )
                    i3.b_2.A().a.b(eventMsg)
                }
                Unit
            }
            else -> {
                // Every methodId not listed above ends up here, 29 and above or a negative one,
                // and is handled as the newcomer subscribe screen with the same restore flow.
                val subscribeFragment = receiver as SubscribeNewcomerFragment
                val result = p1 as RestoreResult
                // Unlike the two branches above, loading is cleared through k rather than j,
                // before the result is checked.
                subscribeFragment.viewModel.loading.k(false)
                if (result == RestoreSuccess) {
                    val eventName = "InApp_Subscribe_Restore_Success"
                    val eventMsg = t6.d_2.d(eventName, "name", eventName, "event: ", eventName)
                    i3.b_2.A().a.b(eventMsg)
                    subscribeFragment.onRestoreSuccess()
                } else if (result is RestoreFailed) {
                    val reason = result.reason
                    val pairs = k3.d_2.s("reason", reason, "InApp_Subscribe_Restore_Failed", "name")
                    val fmt = "InApp_Subscribe_Restore_Failed"
                    val eventMsg = M0.d0_2.h(
                        fmt,
                        if (pairs != null) kotlin.collections.O_2.l(pairs) else LinkedHashMap<String, Any?>(),
                        "event: ",
                        fmt,
                        "message"
                    )
                    i3.b_2.A().a.b(eventMsg)
                }
                Unit
            }
        }
    }
}
