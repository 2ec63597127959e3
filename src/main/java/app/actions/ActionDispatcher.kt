/*
 * Bundles many small callbacks into one object that is run later through a single invoke. The kind
 * code picks the branch, and first and second hold that branch's two inputs, cast back to the
 * types it expects. Branches cover navigation, analytics logging, state toggles, purchases,
 * coroutine launches, email validation, JSON conversion and Compose internals such as magnifier
 * placement and slot-table searches. No state is shared between calls beyond what the captured
 * objects hold, so one instance can be invoked more than once, and each call repeats its effects.
 */
package app.actions

import w1.*
import V1.*
import f1.*
import M0.*
import g0.a
import g0.b
import I0.*
import D6.V
import Fd.G
import app.bridelix.animation.FourMinAlertManager
import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.view.View
import android.view.textclassifier.TextClassification
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.c0
import androidx.fragment.app.w
import app.user.PlanListBinding
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.k
import androidx.recyclerview.widget.LinearLayoutManager
import billing.ProductInfo
import com.google.gson.Gson
import app.config2.AccountS2sConfigManager
import app.guide.guideApp
import V2.n
import app.ui2.StringResources
import databinding.PlanTabBinding
import app.compose2.GoalCurveOne
import app.compose2.VariantQuestion
import java.time.LocalTime
import java.util.Objects
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import app.database.dao.MultiCaseLambda
import life.enerjoy.justfit.feature.myplan.MyPlanSettingFragment
import life.enerjoy.justfit.lanvafen.appserver.body.BoostInfo
import life.enerjoy.justfit.lanvafen.appserver.body.BoostTraining
import life.enerjoy.justfit.lanvafen.appserver.body.LoginResponseV2
import life.enerjoy.justfit.lanvafen.plan.detail.WSPlanDetailFragment
import app.anim.LoadingScreen
import app.boost.BoostManager
import app.myplan.MyPlanManager2
import app.nps.NpsState
import org.json.JSONObject
import app.plan.ui.PlanFragment
import app.plan2.MyPlanData
import app.plan2.MyPlanDayItem
import app.lambdas2.PlanTabFragment
import plantab.SelectedDay
import app.util4.UserInfoKey
import onboarding.BodyProfileViewModel
import progress.PlanProgress
import app.billing4.BillingFacade
import app.billing4.ReminderSource
import app.boost.recipe.Recipe
import app.boost.recipe.RecipeSet as RecipeBoost
import res.ResUtils
import app.plan.recommend.HomeRoute
import app.plan.recommend.Route
import app.screens.BoostTabFragment
import app.user.TrainingEachTimeType
import app.user.UserPrefs
import app.billing2.UserDataStore
import app.coroutine4.SuspendTaskLambda
import email.EmailValidator
import app.model.PathInfoData
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.geometry.Offset
import androidx.compose.runtime.ControlledComposition
import androidx.compose.ui.focus.FocusManager
import androidx.collection.ScatterSet
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

/**
 * Each instance is fixed to one kind at construction; kind values outside 0..28 fall to the last
 * branch, which launches second on the scope held in first.
 */
class ActionDispatcher(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : () -> Any? {
    /**
     * Stores only the day item and the view under kind 17; the fragment argument is not kept.
     */
    constructor(item: MyPlanDayItem, view: ComposeView, fragment: PlanFragment) : this(17, item, view)
    constructor(scope: CoroutineScope, function: suspend () -> Unit) : this(6, scope, function)
    /**
     * Puts the recipe in first and the close callback in second, the reverse of the parameter
     * order, matching what branch 27 casts.
     */
    constructor(function: () -> Any?, recipe: Recipe) : this(27, recipe, function)

    /**
     * The casts are unchecked, so an instance built with inputs of the wrong types fails with
     * ClassCastException only when invoked, not when constructed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        // Runs the function and stores its result in the shared reference, so the caller reads it
        // through the reference instead of the return value.
        0 -> {
            (first as Ref.ObjectRef<Any?>).element = (second as () -> Any?).invoke()
            Unit
        }
        1 -> {
            val packed = Fd.e_2.G((first as E0.e_2).A((second as () -> Any?).invoke() as LayoutCoordinates))
            V1.j_2(packed)
        }
        2 -> {
            val holder = first as A0.e_2
            val argument = second as A0.h_2
            holder.d.invoke(argument)
            Unit
        }
        3 -> {
            val context = first as Context
            val classification = second as TextClassification
            val text = classification.text
            // The request code comes from the text's hash, or 0 when the text is null, so intents
            // for different texts get separate PendingIntents while FLAG_UPDATE_CURRENT refreshes
            // one for a repeated text.
            val pendingIntent = PendingIntent.getActivity(
                context,
                text?.hashCode() ?: 0,
                classification.intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            // On API 34 and higher the send passes activity options built from makeBasic, and a
            // cancelled intent is caught there; below 34 the plain send is used.
            if (Build.VERSION.SDK_INT >= 34) {
                try {
                    pendingIntent.send(B2.C0_2.h(ActivityOptions.makeBasic()).toBundle())
                } catch (e: PendingIntent.CanceledException) {
                    Objects.toString(pendingIntent)
                    e.toString()
                }
            } else {
                pendingIntent.send()
            }
            Unit
        }
        // Returns an empty string for an empty input or a valid normalized address, and errorText
        // otherwise; for example "a@" gives errorText while "" gives no error.
        4 -> {
            val errorText = first as String
            val input = second as State<Any?>
            var result = ""
            if ((input.value as String).length != 0) {
                if (!EmailValidator.isValidEmail(EmailValidator.normalizeEmail(input.value as String))) {
                    result = errorText
                }
            }
            result
        }
        // Navigation depends on the boost's type: BoostTraining and RecipeBoost go to different
        // destinations with the same KEY_BOOST_ID argument, and any other type does not navigate;
        // logging happens in every case.
        5 -> {
            val boost = first as BoostInfo
            val fragment = second as BoostTabFragment
            if (boost is BoostTraining) {
                val navController = r6.l_2.k(fragment)
                com.bumptech.glide.f_2.K(navController, 2131361989, t6.c_2.p(Pair("KEY_BOOST_ID", boost.boostId)))
            } else if (boost is RecipeBoost) {
                val navController = r6.l_2.k(fragment)
                com.bumptech.glide.f_2.K(navController, 2131361993, t6.c_2.p(Pair("KEY_BOOST_ID", boost.boostId)))
            }
            if (boost.isWorkoutGame) {
                val message = t6.d_2.d(
                    "WorkoutGame_Card_Click", "name", "WorkoutGame_Card_Click", "event: ",
                    "WorkoutGame_Card_Click"
                )
                i3.b_2.A().a.b(message)
            } else {
                // A null boost name is logged as an empty string so the event always carries the
                // Boost_Name parameter.
                val name = boost.boostName
                val params = k3.d_2.s("Boost_Name", name ?: "", "Boost_Card_Click", "name")
                val message = M0.d0_2.h(
                    "Boost_Card_Click", params?.toMutableMap() ?: LinkedHashMap(),
                    "event: ", "Boost_Card_Click", "message"
                )
                i3.b_2.A().a.b(message)
            }
            Unit
        }
        // UNDISPATCHED starts the block at once on the calling thread, so it runs up to its first
        // suspension before launch returns.
        6 -> {
            val scope = first as CoroutineScope
            val block = second as suspend () -> Unit
            scope.launch(start = CoroutineStart.UNDISPATCHED) { block() }
            Unit
        }
        7 -> {
            // Center of the selection magnifier, or the unspecified offset when there is none
            val manager = first as I0.b0_2
            val magnifierSize = ((second as MutableState<Any?>).value as IntSize).a
            val dragPosition = manager.i()
            // This packed value is returned unchanged whenever any of the nested checks below
            // fails.
            var center = 9205357640488583168L
            if (dragPosition != null) {
                val position = dragPosition.a
                val text = manager.l()
                if (text != null && text.b.length != 0) {
                    // A null handle maps to -1 and skips the whole computation; a handle that maps
                    // to anything other than 1, 2 or 3 throws.
                    val handle = manager.r.value as ui.compose.F_2?
                    val handleCase = if (handle == null) -1 else I0.e0_2.`$SwitchMap$x0$F_2`[handle.ordinal]
                    if (handleCase != -1) {
                        val rawOffset: Long
                        // Cases 1 and 2 take the upper 32 bits of the packed selection value and
                        // case 3 the lower 32 bits, so the handle decides which end of the
                        // selection the magnifier follows.
                        if (handleCase != 1 && handleCase != 2) {
                            if (handleCase != 3) {
                                throw NoWhenBranchMatchedException()
                            }
                            rawOffset = manager.m().b and 0xffffffffL
                        } else {
                            rawOffset = manager.m().b shr 32
                        }
                        val transformedOffset = rawOffset.toInt()
                        val state = manager.d
                        if (state != null) {
                            val layoutResult = state.d()
                            if (layoutResult != null) {
                                val sameState = manager.d
                                if (sameState != null) {
                                    val untransformedText = sameState.a.a
                                    if (untransformedText != null) {
                                        // The transformed offset is mapped back and passed with
                                        // the bounds 0 and the untransformed text length before it
                                        // is used to find the line.
                                        val offset = Vb.k_2.d(
                                            manager.b.v(transformedOffset), 0,
                                            untransformedText.b.length
                                        )
                                        val dragX = Float.fromBits((layoutResult.d(position) shr 32).toInt())
                                        val layout = layoutResult.a
                                        val paragraphs = layout.b
                                        val line = paragraphs.d(offset)
                                        val lineStart = layout.d(line)
                                        val lineEnd = layout.e(line)
                                        // The x position is bounded by the two line edges, ordered
                                        // with min and max so a right-to-left line whose start
                                        // lies past its end still gives a valid range.
                                        val centerX = Vb.k_2.c(
                                            dragX, Math.min(lineStart, lineEnd),
                                            Math.max(lineStart, lineEnd)
                                        )
                                        // The center is kept when the size check against 0L holds
                                        // or the drag lies within half the magnifier width (the
                                        // upper 32 bits); for a width of 100, a drag 60 pixels
                                        // from the line edge leaves the initial value.
                                        if (IntSize.a(magnifierSize, 0L) ||
                                            !(Math.abs(dragX - centerX) > (magnifierSize shr 32).toInt() / 2)
                                        ) {
                                            val top = paragraphs.f(line)
                                            // The vertical center is the midpoint between the two
                                            // values read for the line; for 10 and 30 it is (30 -
                                            // 10) / 2 + 10 = 20.
                                            val centerY = (paragraphs.b(line) - top) / 2 + top
                                            // The x bits go in the upper 32 bits and the y bits in
                                            // the lower 32, the same layout the Offset constructor
                                            // reads.
                                            center = (centerX.toRawBits().toLong() shl 32) or
                                                (0xffffffffL and centerY.toRawBits().toLong())
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            Offset(center)
        }
        8 -> {
            // Passes every occupied slot of the set to the target
            val set = first as ScatterSet<Any?>
            val target = second as ControlledComposition
            val elements = set.b
            val metadata = set.a
            // Each metadata word covers eight slots, one byte each; scanning stops at the
            // second-to-last word.
            val lastIndex = metadata.size - 2
            if (lastIndex >= 0) {
                var index = 0
                while (true) {
                    var slot = metadata[index]
                    // Words that fail this mask test are skipped whole, without looking at their
                    // bytes.
                    if ((slot.inv() shl 7) and slot and -9187201950435737472L != -9187201950435737472L) {
                        // Gives 8 for every word before lastIndex and 7 for the word at lastIndex,
                        // because only there index - lastIndex is 0, and its inverse, -1, shifted
                        // by 31 yields 1.
                        val count = 8 - ((index - lastIndex).inv() ushr 31)
                        for (j in 0 until count) {
                            // A low byte below 128 marks a filled slot; the element index is the
                            // word index times eight plus the byte position, so byte 3 of word 2
                            // reads elements[19].
                            if ((0xffL and slot) < 128L) {
                                target.A(elements[(index shl 3) + j])
                            }
                            slot = slot shr 8
                        }
                        // A count below 8 means the last word was just scanned, so the loop ends
                        // there.
                        if (count != 8) {
                            break
                        }
                    }
                    if (index == lastIndex) {
                        break
                    }
                    index++
                }
            }
            Unit
        }
        9 -> {
            val callback = first as (Boolean) -> Any?
            val route = second as String?
            callback(route != null && route != "GuideHome")
            Unit
        }
        10 -> {
            val npsState = first as NpsState
            val tag = second as String
            val labels = npsState.selectedTestLabels
            // Each call toggles the tag: it is removed when present and added when absent, and
            // assigning a new collection lets observers of the state see the change.
            if (labels.value.contains(tag)) {
                labels.value = labels.value - tag
            } else {
                labels.value = labels.value + tag
            }
            Unit
        }
        11 -> {
            val focus = first as FocusManager
            val shown = second as MutableState<Any?>
            // Focus is cleared before the flag is set, so the soft keyboard or focused field is
            // released before whatever the flag shows appears.
            focus.clearFocus()
            shown.value = true
            Unit
        }
        12 -> {
            val option = first as VariantQuestion
            val onClick = second as () -> Any?
            val eventName = if (option == GoalCurveOne.GOAL_CURVE_ONE) {
                "Guide_Trick_Goal_Curve1_Clicked"
            } else {
                "Guide_Trick_Goal_Curve2_Clicked"
            }
            guideApp.logEvent(eventName, null)
            onClick()
            Unit
        }
        13 -> {
            val backStackEntry = (first as State<Any?>).value as NavBackStackEntry?
            val viewModel = second as BodyProfileViewModel
            // The route stays empty when the entry, its destination or its route is null.
            var currentRoute = ""
            if (backStackEntry != null) {
                val destination = backStackEntry.destination
                if (destination != null) {
                    val route = destination.route
                    if (route != null) {
                        currentRoute = route
                    }
                }
            }
            // Returns the first item whose name equals the current route, or HomeRoute.INSTANCE
            // when none matches.
            val match = (viewModel.itemsFlow.value as Iterable<*>)
                .firstOrNull { (it as Route).name == currentRoute } as Route?
            match ?: HomeRoute.INSTANCE
        }
        14 -> {
            LoadingScreen.navBackStackInfoChange(first as BodyProfileViewModel, second as NavController)
            Unit
        }
        15 -> {
            val fragment = first as PlanFragment
            val plan = second as MyPlanData
            fragment.viewModel.selectPath(plan.path)
            Unit
        }
        16 -> {
            val view = first as ComposeView
            val plan = second as MyPlanData
            // Navigates from the view's controller, passing the plan's path under the "path" key.
            val navController = V8.b_2.D(view)
            com.bumptech.glide.f_2.K(navController, 2131361991, t6.c_2.p(Pair("path", plan.path)))
            Unit
        }
        17 -> {
            val item = first as MyPlanDayItem
            val view: View = second as ComposeView
            val completed = item.isFinished
            val dayNumber = item.dayNumber
            val workout = item.workout
            // Days that are neither finished nor current show a toast built with the current day
            // plus one; for a current day of 2 the text gets 3.
            if (!completed && !item.isCurrent) {
                val formatArgs = arrayOf<Any?>(PlanProgress.currentDay() + 1)
                if (view.context != null) {
                    val text = StringResources.getString(2131953215, *formatArgs)
                    val context = view.context
                    if (context != null) {
                        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
                    }
                }
            } else if (workout == null) {
                if (view.context != null) {
                    val text = ResUtils.getString(2131953215)
                    val context = view.context
                    if (context != null) {
                        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
                    }
                }
            } else {
                // The tapped day's workout is recorded as the requested one (PlanDetailClickListener's day tap).
                MyPlanManager2.setRequestedWorkout(dayNumber, workout)
                // Only the "mix_style" config value opens the detailed destination with workout
                // arguments; any other value, including the default "android_style", goes to the
                // other destination.
                if (AccountS2sConfigManager.getString("issue-a0a71i2w3", "workout_info_page", "android_style") == "mix_style") {
                    val navController = V8.b_2.D(view)
                    com.bumptech.glide.f_2.K(
                        navController,
                        2131361994,
                        t6.c_2.p(
                            Pair("KEY_WORKOUT_ID", workout.id),
                            Pair("KEY_WORKOUT_TYPE", workout.type),
                            Pair("KEY_WORKOUT_NAME", workout.name),
                            Pair("KEY_WORKOUT_ROUND", workout.specialPlanRounds),
                            Pair("KEY_FROM_PAGE", "WSPlanF"),
                            Pair("KEY_IS_NO_MUSIC", workout.isSpecialWorkout),
                            Pair("isNeedVip", dayNumber > 3)
                        )
                    )
                } else {
                    // The flag is set before navigating so the destination can read it when it
                    // opens.
                    FourMinAlertManager.fromPlan = true
                    com.bumptech.glide.f_2.J(V8.b_2.D(view), 2131361917)
                }
            }
            Unit
        }
        18 -> {
            // The selected plan first, then the others in their order
            val plans = first as List<MyPlanData>
            val selected = second as State<Any?>
            // Plans matching the selected path come first, then the rest in their original order;
            // with plans A, B, C and B selected the result is B, A, C.
            val sorted = plans.filter { it.path == (selected.value as MyPlanData?)?.path }.toMutableList()
            sorted.addAll(plans.filter { it.path != (selected.value as MyPlanData?)?.path })
            sorted
        }
        19 -> {
            val product = first as ProductInfo
            val fragment: Fragment = second as PlanTabFragment
            val sessionData = product.sessionData
            // Without session data no purchase is started and the tap does nothing.
            if (sessionData != null) {
                BillingFacade.purchaseProduct(
                    fragment.n(),
                    product.productId,
                    sessionData.offerToken,
                    ReminderSource.InApp,
                    MultiCaseLambda(4, fragment, product)
                )
            }
            Unit
        }
        20 -> {
            val fragment = first as PlanTabFragment
            val selectedDay = second as SelectedDay
            // Selecting a new day updates currentDay and scrolls the list to that index with the
            // fragment's offset, but only while the two fragment checks allow it.
            if (fragment.currentDay != selectedDay.index) {
                fragment.currentDay = selectedDay.index
                if (fragment.w() && !fragment.c0()) {
                    val binding = fragment.viewBinding!!
                    val layoutManager = (binding as PlanListBinding).list.layoutManager
                    val linearLayoutManager = layoutManager as? LinearLayoutManager
                    linearLayoutManager?.scrollToPositionWithOffset(selectedDay.index, fragment.scrollOffset)
                }
            } else {
                // Selecting the day already shown re-sends the last scroll position to the
                // listener instead of scrolling.
                val scrollListener = fragment.scrollListener
                scrollListener.notifyScrolled(scrollListener.lastPosition)
            }
            Unit
        }
        21 -> {
            val fragment = first as MyPlanSettingFragment
            // Nothing is saved unless the state is true.
            if ((second as State<Any?>).value as Boolean) {
                fragment.saveState.k(true)
                val viewModel = fragment.viewModel
                UserPrefs.setWorkoutDays(viewModel.workoutDays.value.toList())
                val eachTimeType = viewModel.eachTimeType.value as TrainingEachTimeType
                // The each-time type is written under the user info key before the workout types,
                // and hasUnsavedChanges is cleared only after all three writes.
                UserDataStore.put(UserInfoKey("userWorkoutsEachTimeType", 2), eachTimeType.value)
                UserPrefs.setWorkoutTypes(viewModel.workoutTypes.value.toList())
                fragment.hasUnsavedChanges = false
                val message = t6.d_2.d(
                    "MainPage_Setting_Save", "name", "MainPage_Setting_Save", "event: ",
                    "MainPage_Setting_Save"
                )
                i3.b_2.A().a.b(message)
                MyPlanManager2.onSettingsSaved()
            }
            Unit
        }
        22 -> {
            val fragment = first as WSPlanDetailFragment
            val path = second as PathInfoData
            val current = BoostManager.selectDefaultPath()
            // The path is selected only when it differs from the default path; a null default
            // counts as different.
            if (path.path != current?.path) {
                fragment.planViewModel.selectPath(path.path)
            }
            val lifecycleOwner = fragment.viewLifecycleOwner
            // The task runs in the view lifecycle scope, so it is cancelled when the fragment's
            // view is destroyed.
            lifecycleOwner.lifecycleScope.launch(
                block = SuspendTaskLambda(path, fragment, null, 20) as suspend CoroutineScope.() -> Unit
            )
            Unit
        }
        23 -> {
            // Finds the group or slot holding the target and collects what is recorded there
            val composition = (first as Y0.c_2).a
            val slotTable = composition.c
            // A composition for which C is false yields an empty list without reading the table.
            if (!composition.C) {
                emptyList<Any?>()
            } else {
                val reader = slotTable.l()
                var location: Y0.g_2? = null
                try {
                    var group = 0
                    // Groups are searched in order; in each group the node is checked first and
                    // then every slot, and the first match, either the value itself or a wrapper
                    // whose a is the value, ends the search.
                    search@ while (group < slotTable.b) {
                        if (reader.l(group)) {
                            val node = reader.n(group)
                            if (node === second || (node as? M0.C0_2)?.a === second) {
                                location = Y0.g_2(group, null)
                                break@search
                            }
                        }
                        val slotStart = M0.I0_2.c(reader.b, group)
                        val next = group + 1
                        // The slot count is the next group's start minus this group's start, and
                        // for the last group reader.e supplies the end.
                        val slotCount = (if (next < reader.c) reader.b[next * 5 + 4] else reader.e) - slotStart
                        for (slot in 0 until slotCount) {
                            val data = reader.h(group, slot)
                            if (data === second || (data as? M0.C0_2)?.a === second) {
                                location = Y0.g_2(group, slot)
                                break@search
                            }
                        }
                        group++
                    }
                } finally {
                    // The reader is closed in finally so it is released even when a cast or read
                    // throws during the search.
                    reader.c()
                }
                val found = location
                if (found != null) {
                    val collected: Collection<Any?> = if (!composition.C) {
                        emptyList()
                    } else {
                        val groupReader = slotTable.l()
                        try {
                            D6.e_2.V(groupReader, found.a, found.b)
                        } finally {
                            groupReader.c()
                        }
                    }
                    // The collected values are followed by the result of E(); with no match the
                    // result is empty.
                    collected + composition.E()
                } else {
                    emptyList<Any?>()
                }
            }
        }
        // Parses the string stored under the key as a time of day; a missing key or a badly
        // formatted value throws instead of returning null.
        24 -> LocalTime.parse((first as JSONObject).getString(second as String))
        25 -> {
            val progress = first as State<Any?>
            val action = second as () -> Any?
            if ((progress.value as Number).toFloat() > 0.5f) {
                action()
            }
            Unit
        }
        26 -> {
            (first as (TrainingEachTimeType) -> Any?).invoke(second as TrainingEachTimeType)
            Unit
        }
        27 -> {
            val onClose = second as () -> Any?
            val recipe = first as Recipe
            // The close callback runs before the event is logged, and a null recipe name is logged
            // as an empty string.
            onClose()
            val name = recipe.name
            val params = k3.d_2.s("Recipe_Name", name ?: "", "Boost_Recipe_Close_Click", "name")
            val message = M0.d0_2.h(
                "Boost_Recipe_Close_Click", params?.toMutableMap() ?: LinkedHashMap(),
                "event: ", "Boost_Recipe_Close_Click", "message"
            )
            i3.b_2.A().a.b(message)
            Unit
        }
        28 -> {
            val gson = first as Gson
            // Converts the map into a typed response by serializing it to JSON and parsing it back
            // with the same Gson instance, so field names must match the JSON keys.
            gson.fromJson<LoginResponseV2>(
                gson.toJson(second as HashMap<*, *>),
                pa.a_2<LoginResponseV2>(LoginResponseV2::class.java)
            )
        }
        else -> {
            // Reached for kind 29 and above or any negative kind, and unlike kind 6 it uses the
            // default start mode.
            val scope = first as CoroutineScope
            val action = second as () -> Any?
            scope.launch { action() }
            Unit
        }
    }
}
