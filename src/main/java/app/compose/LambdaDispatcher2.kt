/*
 * Packs many small UI and infrastructure callbacks into one zero-argument function object, with an
 * integer kind that chooses which body invoke runs. Each instance holds up to three captured
 * values in first, second and third, and every branch casts them back to the types it expects. A
 * wrong pairing of kind and arguments therefore fails only when invoke runs, as a
 * ClassCastException. Most branches act on screen state, navigation, analytics, database
 * connections or certificate chains and return Unit. Kinds 4, 8, 24, 25 and the final fallback
 * instead return a computed value to the caller.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.compose

import activity.GuideAppHolder
import guide.GuideApp
import analytics.AnalyticsEventBuilder
import V1.*
import f1.*
import M0.*
import C3.q0_2
import M0.F0_2
import M0.J0_2
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import M0.d0_2
import N0.K_2
import I4.g
import S4.t
import D6.t
import s0.e
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaScannerConnection
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.FileProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.j
import androidx.lifecycle.d
import androidx.lifecycle.k
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import life.enerjoy.justfit.R
import life.enerjoy.justfit.feature.workout.ui.WorkoutDoneLossWeightReviewFragment
import life.enerjoy.justfit.module.login.SignInFragment
import life.enerjoy.justfit.module.login.SignUpFragment
import life.enerjoy.justfit.lanvafen.appserver.body.BoostCard
import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.certificateChainCleaner
import v4.c
import v4.d
import okhttp3.Handshake
import androidx.compose.ui.layout.LayoutCoordinates
import auth.NoNetwork
import auth.Requesting
import auth.SignInNoNetwork
import auth.SigningIn
import auth.SigningUp
import base.AppContext
import boostdata.Boost
import app.boost.recipe.Recipe
import boostlist.BoostListViewModel
import app.ui2.StringResources
import app.util10.AppInstallInfo
import keys.StoreKey
import model.AnswerOption
import app.nps.NpsStep
import app.nps.NpsViewModel
import app.background.OnboardingViewModel
import option.SelectedOption
import question.GuideQuestion
import question.RewardQuestion
import app.compose2.SeeYourselfQuestion
import repository.BoostRepository
import app.common.DateUtils
import route.OnboardingRoute
import router.Router
import app.screens.BoostOnboardingFragment
import session.SessionStatus
import session.SessionTracker
import step.StepController
import storage.JsonStore
import storage.l
import storage.preferences
import u6.k
import submit.TextSubmitViewModel
import submit.submit
import target.Destination
import units.WeightConversions
import weight.GoalWeight
import weight.WeightValue
import app.workout.Workout
import androidx.compose.runtime.Composer
import androidx.compose.ui.focus.FocusManager
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.ui.geometry.Rect
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.unit.IntSize
import androidx.navigation.NavController
import androidx.sqlite.SQLiteDriver
import androidx.room.DatabaseConfiguration
import androidx.room.RoomDatabase
import androidx.fragment.app.FragmentActivity
import java.lang.Runnable

/**
 * A single Function0 whose body depends on kind, so each call site needs no separate lambda class;
 * create it with the constructor that matches the branch you want.
 */
class LambdaDispatcher2 : Function0<Any?> {
    /**
     * Chooses the branch in invoke; 0 to 26 have their own bodies, and any other number falls
     * through to the else branch.
     */
    @JvmField
    val kind: Int
    /**
     * The three captured arguments; what each one holds is fixed per kind by the casts at the top
     * of that branch, so changing one branch's order needs matching constructor calls.
     */
    @JvmField
    val first: Any?
    @JvmField
    val second: Any?
    @JvmField
    val third: Any?

    constructor(callback: Cb.g_2, flagState: MutableState<Any?>, valueState: MutableState<Any?>, kind: Int) {
        // Note the swap: flagState goes into third and valueState into second, which matches
        // branches that read the value from second and the flag from third.
        this.kind = kind
        this.first = callback
        this.third = flagState
        this.second = valueState
    }

    /**
     * Always builds kind 7; extra is accepted but not stored.
     */
    constructor(composer: Composer, slots: N0.a_2, table: F0_2, extra: M0.a0_2) {
        this.kind = 7
        this.first = composer
        this.second = slots
        this.third = table
    }

    /**
     * Always builds kind 11, storing onNext in first, the question in second and the answer state
     * in third, as that branch reads them.
     */
    constructor(answerState: MutableState<Any?>, onNext: Function0<*>, question: GuideQuestion) {
        this.kind = 11
        this.third = answerState
        this.first = onNext
        this.second = question
    }

    /**
     * General form for all other kinds; the caller must pass the arguments in the order the chosen
     * branch casts them.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Runs the branch for kind and returns its result, which is Unit for most kinds and a
     * connection, list or rectangle for the few that compute one.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val focusManager = first as FocusManager
                val fragment = second as SignInFragment
                val formState = third as MutableState<Any?>
                focusManager.clearFocus()
                // An empty form state means the form is incomplete, so the view model is told and
                // no request starts.
                if ((formState.value as SignInForm?) == null) {
                    fragment.viewModel.onFormIncomplete()
                } else {
                    fragment.logSignInMethod("email")
                    fragment.isSigningIn = true
                    fragment.isEmailSignIn = true
                    fragment.isSocialSignIn = false
                    fragment.socialProvider = null
                    fragment.hideKeyboard()
                    fragment.showLoading(2131952675)
                    val viewModel = fragment.viewModel
                    val signInState = viewModel.signInState
                    val requestState = viewModel.requestState
                    // Starts a request only when the request state is not Requesting and the
                    // sign-in state is not SigningIn, so repeated taps while a request is in
                    // flight do nothing.
                    if (requestState.d() != Requesting) {
                        if (signInState.d() != SigningIn) {
                            val manager = AppContext.get().getSystemService("connectivity") as ConnectivityManager
                            // A failure while reading the active network is treated the same as
                            // having no network.
                            val activeNetworkInfo: NetworkInfo? = try {
                                manager.activeNetworkInfo
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                            // With no usable network both states are set to their no-network
                            // values and no coroutine is launched.
                            if (activeNetworkInfo == null || !activeNetworkInfo.isAvailable) {
                                requestState.k(NoNetwork)
                                signInState.k(SignInNoNetwork)
                            } else {
                                // Both states are set before the coroutine starts, so a second tap
                                // arriving before signIn runs is already blocked by the checks
                                // above.
                                requestState.k(Requesting)
                                signInState.k(SigningIn)
                                SessionTracker.updateStatus(SessionStatus.Logging)
                                viewModel.viewModelScope.launch { viewModel.signIn() }
                            }
                        }
                    }
                }
                Unit
            }
            1 -> {
                val focusManager = first as FocusManager
                val fragment = second as SignUpFragment
                val formState = third as MutableState<Any?>
                focusManager.clearFocus()
                // Same flow as kind 0 for the sign-up form, except that it skips the sign-in
                // method flags.
                if ((formState.value as SignUpForm?) == null) {
                    fragment.viewModel.onFormIncomplete()
                } else {
                    fragment.showLoading(2131952675)
                    val viewModel = fragment.viewModel
                    val signUpState = viewModel.signUpState
                    val requestState = viewModel.requestState
                    if (requestState.d() != Requesting) {
                        if (signUpState.d() != SigningUp) {
                            val manager = AppContext.get().getSystemService("connectivity") as ConnectivityManager
                            val activeNetworkInfo: NetworkInfo? = try {
                                manager.activeNetworkInfo
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                            // Unlike sign-in, only the request state records the missing network;
                            // the sign-up state is left unchanged.
                            if (activeNetworkInfo == null || !activeNetworkInfo.isAvailable) {
                                requestState.k(NoNetwork)
                            } else {
                                requestState.k(Requesting)
                                signUpState.k(SigningUp)
                                SessionTracker.updateStatus(SessionStatus.Logging)
                                viewModel.viewModelScope.launch { viewModel.signUp() }
                            }
                        }
                    }
                }
                Unit
            }
            2 -> {
                val card = first as BoostCard
                val viewModel = second as BoostListViewModel
                val workouts = third as List<*>
                // Workout games read workouts[0], so the list must hold at least one Workout or
                // this throws.
                if (card.isWorkoutGame) {
                    val workout = workouts[0] as Workout
                    val currentTimeMillis = System.currentTimeMillis()
                    // Ignore repeated clicks within 700 ms
                    if (Math.abs(currentTimeMillis - viewModel.lastClickTime) > 700L) {
                        viewModel.lastClickTime = currentTimeMillis
                        viewModel.workoutClicks.j(workout)
                    }
                    // The analytics event is sent on every tap, even when the click itself was
                    // ignored as a repeat.
                    val map = AnalyticsEventBuilder.buildParams("Workout_Name", (workouts[0] as Workout).name, "WorkoutGame_Start_Click", "name")
                    val message = d0_2.h(
                        "WorkoutGame_Start_Click",
                        map?.toMutableMap() ?: LinkedHashMap(), "event: ",
                        "WorkoutGame_Start_Click", "message"
                    )
                    i3.b_2.A().a.b(message)
                } else {
                    val boostName = card.info?.name
                    // A card with no info or no name opens the boost with an empty name rather
                    // than failing.
                    viewModel.openBoost(workouts[0] as Workout, boostName ?: "")
                    val detailName = card.info?.name
                    val map = AnalyticsEventBuilder.buildParams("Boost_Name", detailName ?: "", "Boost_DetailPage_Click", "name")
                    val message = d0_2.h(
                        "Boost_DetailPage_Click",
                        map?.toMutableMap() ?: LinkedHashMap(), "event: ",
                        "Boost_DetailPage_Click", "message"
                    )
                    i3.b_2.A().a.b(message)
                }
                Unit
            }
            3 -> {
                val screen = first as String
                val navController = second as NavController
                val fragment = third as BoostOnboardingFragment
                // Only the Welcome screen moves forward to Introduction; a skip from any other
                // screen closes the fragment. The skip event is logged in both cases.
                if (screen == "Welcome") {
                    NavController.c(navController, "Introduction")
                } else {
                    fragment.close()
                }
                val message = t6.d_2.d(
                    "Boost_Onboarding_Skip_Click", "name", "Boost_Onboarding_Skip_Click",
                    "event: ", "Boost_Onboarding_Skip_Click"
                )
                i3.b_2.A().a.b(message)
                Unit
            }
            4 -> {
                val callback = first as I4.p_2
                val driver = second as Ea.b_2
                val fileName = third as String
                // callback.b is true only while the first-time call below is running, so opening
                // another connection from inside it throws instead of recursing.
                if (callback.b) {
                    throw IllegalStateException("Recursive database initialization detected. Did you try to use the database instance during initialization? Maybe in one of the callbacks?")
                }
                // The driver opens the connection for fileName, and that connection is what this
                // branch returns.
                val connection = (driver.b as SQLiteDriver).t(fileName)
                // When callback.a is false the first-time path runs with the guard flag set; the
                // finally block clears the flag even if that call throws, so a later attempt is
                // not wrongly reported as recursive.
                if (!callback.a) {
                    try {
                        callback.b = true
                        I4.p_2.a(callback, connection)
                    } finally {
                        callback.b = false
                    }
                } else {
                    // Write-ahead logging pairs with synchronous NORMAL, while any other journal
                    // mode uses FULL, the stricter SQLite durability setting.
                    if ((callback.c as DatabaseConfiguration).g == RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING) {
                        D6.e_2.G(connection, "PRAGMA synchronous = NORMAL")
                    } else {
                        D6.e_2.G(connection, "PRAGMA synchronous = FULL")
                    }
                    I4.p_2.b(connection)
                    (callback.d as H4.F_2).s(connection)
                }
                // The opened connection is the value of invoke for this kind.
                connection
            }
            5 -> {
                val host = first as FragmentActivity
                val destination = second as Destination
                val onResult = third as (Any?) -> Any?
                Router.open(host, destination, onResult)
                Unit
            }
            6 -> {
                val onClose = first as Function0<*>
                val viewModel = second as NpsViewModel
                // A null step is treated like any step other than ScoringDetail, so the close
                // callback runs.
                val currentStep = (third as MutableState<Any?>).value as NpsStep?
                if (currentStep != NpsStep.ScoringDetail) {
                    onClose.invoke()
                } else {
                    val stepFlow = viewModel.step
                    // Advances to Done only if the view model is still on ScoringDetail, so the
                    // submit event is logged at most once even if the screen state is stale.
                    if (stepFlow.value == NpsStep.ScoringDetail) {
                        stepFlow.value = NpsStep.Done
                        val positionPair = Pair("NPSPosition", "MainPage")
                        // Retention day is the day count from first install to now, as computed by
                        // DateUtils.
                        val retentionDay = DateUtils.daysBetween(AppInstallInfo.getFirstInstallTime(), System.currentTimeMillis())
                        val retentionPair = Pair("Retention_Day", retentionDay)
                        val scorePair = Pair("NPS_Score", viewModel.score.value)
                        // Joins the selected tags with underscores; for tags fast and easy this
                        // gives fast_easy, and with no tags it gives an empty string.
                        val tags = (viewModel.tagSelection.selected.value as Iterable<*>).joinToString("_")
                        val tagPair = Pair("NPS_Tag", tags)
                        d0_2.u(
                            "NPS_Score_Submit", "name",
                            mapOf(positionPair, retentionPair, scorePair, tagPair), "NPS_Score_Submit"
                        )
                        val message = "event: " + "NPS_Score_Submit"
                        i3.b_2.A().a.b(message)
                    }
                }
                Unit
            }
            7 -> {
                val composer = first as Composer
                val slots = second as N0.a_2
                val table = third as F0_2
                // Each composer and change-list field replaced below is restored in the matching
                // finally block, so the composer is left as it was found even when the inner body
                // throws.
                val changes = composer.M
                val previousSlots = changes.b
                try {
                    changes.b = slots
                    val previousTable = composer.G
                    val previousIntArray = composer.o
                    val previousScopes = composer.v
                    // The two composer fields are cleared for the duration and set back from the
                    // saved copies afterward.
                    composer.o = null
                    composer.v = null
                    try {
                        composer.G = table
                        val previousFlag = changes.e
                        try {
                            changes.e = false
                            throw NullPointerException()
                        } finally {
                            changes.e = previousFlag
                        }
                    } finally {
                        composer.G = previousTable
                        composer.o = previousIntArray
                        composer.v = previousScopes
                    }
                } finally {
                    changes.b = previousSlots
                }
            }
            8 -> {
                val anchor = first as M0.a_2?
                val writer = second as J0_2
                val locations = third as K_2
                // When an anchor is given, the writer is moved by the distance from its current
                // position to that anchor before the list is read.
                if (anchor != null) {
                    writer.a(writer.c(anchor) - writer.t)
                }
                val list = D6.e_2.t(writer, null, writer.t, null) as List<Any?>
                // The last entry of the writer's list supplies line, which is used to look up the
                // second list.
                val lastInfo = list.lastOrNull() as Y0.a_2?
                val line = lastInfo?.a
                var list1 = locations.i(line) as List<Any?>
                // When both a line and entries exist, the first entry of the second list is
                // replaced by a new entry built from that line, and the rest is kept in order.
                if (line != null && list1.isNotEmpty()) {
                    list1.first() as Y0.a_2
                    val rest = list1.drop(1)
                    list1 = listOf<Any?>(Y0.a_2(null, line)) + rest
                }
                // The result is the writer's list followed by the adjusted list.
                list + list1
            }
            9 -> {
                val viewModel = first as TextSubmitViewModel
                val onSubmitted = second as Function0<*>?
                val textState = third as MutableState<Any?>
                val manager = AppContext.get().getSystemService("connectivity") as ConnectivityManager
                val activeNetworkInfo: NetworkInfo? = try {
                    manager.activeNetworkInfo
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                // The text is submitted only while a network is available; otherwise a toast is
                // shown, nothing is sent and onSubmitted is not called.
                if (activeNetworkInfo != null && activeNetworkInfo.isAvailable) {
                    val value = textState.value as String
                    viewModel.viewModelScope.launch { viewModel.submit(value) }
                    // onSubmitted runs right after the coroutine is launched, without waiting for
                    // submit to finish.
                    onSubmitted?.invoke()
                } else {
                    StringResources.showToast(AppContext.get(), 2131952220)
                }
                Unit
            }
            10 -> {
                val controller = first as StepController
                val onNext = second as Function0<*>
                (third as MutableState<Any?>).value = 1
                controller.completed = true
                onNext.invoke()
                Unit
            }
            11 -> {
                val answerState = third as MutableState<Any?>
                val onNext = first as Function0<*>
                val question = second as GuideQuestion
                // With no answer selected nothing is logged, but onNext still runs.
                val answer = answerState.value as AnswerOption?
                if (answer != null) {
                    // Only the two known questions are handled; any other question throws before
                    // onNext is reached.
                    val name = when (question) {
                        SeeYourselfQuestion.instance -> "Guide_How_Would_You_See_Yourself_Clicked"
                        RewardQuestion -> "Guide_How_Would_You_Reward_Youself_Clicked"
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val map = AnalyticsEventBuilder.buildParams("answer", answer.text, name, "name")
                    (GuideAppHolder.guideApp as GuideApp).logEvent(name, map)
                }
                onNext.invoke()
                Unit
            }
            12 -> {
                val onSubmit = first as Function0<*>
                val weightState = third as MutableState<Any?>
                val bmiState = second as MutableState<Any?>
                // Weight is converted to kilograms before logging, so the event uses the same unit
                // whatever unit the user entered.
                val weightText = WeightConversions.toKg(weightState.value as WeightValue).toString()
                val bmiText = (bmiState.value as Number).toFloat().toString()
                val props = mapOf(Pair("weight", weightText), Pair("BMI", bmiText))
                (GuideAppHolder.guideApp as GuideApp).logEvent("Guide_Weight_Click", props)
                onSubmit.invoke()
                Unit
            }
            13 -> {
                val onSubmit = first as Function0<*>
                val goalState = third as MutableState<Any?>
                val percentState = second as State<Any?>
                val goalWeight = goalState.value as GoalWeight
                val goalText = WeightConversions.toKg(WeightValue(goalWeight.unit, goalWeight.amount)).toString()
                // The percent is truncated by toInt, so 12.7 is logged as 12 and -3.9 as -3.
                val percentText = (percentState.value as Number).toInt().toString()
                val props = mapOf(Pair("goal_weight", goalText), Pair("weight_change_percent", percentText))
                (GuideAppHolder.guideApp as GuideApp).logEvent("Guide_GoalWeight_Click", props)
                onSubmit.invoke()
                Unit
            }
            14 -> {
                val vm = first as OnboardingViewModel
                val onGoRoute = second as Function0<*>
                val navController = third as NavController
                // Routes up to and including the current one, to rebuild the back stack
                val routes: List<*> = try {
                    val value = vm.routes.value as List<*>
                    var indexOf = value.indexOf(vm.currentRoute)
                    // A missing current route gives -1 and the first route gives 0; both lead to
                    // the fallback onGoRoute instead of a replay.
                    if (indexOf <= 0) {
                        emptyList<Any?>()
                    } else {
                        value[indexOf] as OnboardingRoute
                        // Progress is recomputed only when a back stack is rebuilt.
                        vm.progress.value = vm.computeProgress()
                        // With routes A, B, C and current route B, indexOf goes from 1 to 2,
                        // take(2) gives A and B, and both are navigated to in that order.
                        indexOf++
                        value.take(indexOf)
                    }
                } catch (e: IndexOutOfBoundsException) {
                    emptyList<Any?>()
                }
                if (routes.isNotEmpty()) {
                    for (nextRoute in routes) {
                        NavController.c(navController, (nextRoute as OnboardingRoute).route)
                    }
                } else {
                    onGoRoute.invoke()
                }
                Unit
            }
            15 -> {
                val lastWorkoutRoute = first as State<Any?>
                val onGoRoute = second as Function0<*>
                val navController = third as NavController
                // Only the AboutLastPlan value goes to onGoRoute; every other value, including
                // null, is handled by the navigation controller.
                if (lastWorkoutRoute.value == "AboutLastPlan") {
                    onGoRoute.invoke()
                } else {
                    navController.d()
                }
                Unit
            }
            16 -> {
                val onClose = first as Function0<*>
                val id = second as String
                val recipe = third as Recipe
                // The close callback runs before the event is logged; a boost missing from the
                // repository or a recipe without a title is logged with empty names.
                onClose.invoke()
                val boost = BoostRepository.find(id)
                val boostName = boost?.info?.name ?: ""
                val recipeName = recipe.title ?: ""
                d0_2.u(
                    "Boost_Recipe_Done_Click", "name",
                    mapOf(Pair("Boost_Name", boostName), Pair("Recipe_Name", recipeName)),
                    "Boost_Recipe_Done_Click"
                )
                val message = "event: " + "Boost_Recipe_Done_Click"
                i3.b_2.A().a.b(message)
                Unit
            }
            17 -> {
                val onChooseGoal = first as (Any?) -> Any?
                val items = second as List<*>
                val boost = third as Boost
                // Passes the first item on, so an empty list throws NoSuchElementException before
                // anything is logged.
                onChooseGoal(items.first())
                val boostName = boost.info?.name
                val map = AnalyticsEventBuilder.buildParams("Boost_Name", boostName ?: "", "Boost_DetailPage_Click", "name")
                val message = d0_2.h(
                    "Boost_DetailPage_Click", map?.toMutableMap() ?: LinkedHashMap(),
                    "event: ", "Boost_DetailPage_Click", "message"
                )
                i3.b_2.A().a.b(message)
                Unit
            }
            18 -> {
                val onShare = first as Function0<*>
                val composeView = second as Ref.ObjectRef<*>
                val context = third as Context
                // The share callback and the click event run before the view is checked, so both
                // happen even when no view is captured.
                onShare.invoke()
                val properties: Map<String, String> = mapOf("DoneShare_Method" to "SystemShare")
                val message = d0_2.h(
                    "Done_SharePage_Share_Click", properties.toMutableMap(), "event: ",
                    "Done_SharePage_Share_Click", "message"
                )
                i3.b_2.A().a.b(message)
                // Without a captured ComposeView the branch returns early and no image or share
                // intent is produced.
                val view = composeView.element as ComposeView? ?: return Unit
                // The bitmap is sized from the view's measured size, so the view must already have
                // been measured for the capture to have content.
                val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                view.draw(canvas)
                // With no external files directory the path falls back to an empty prefix before
                // /document.
                val filePath = (AppContext.get().getExternalFilesDir(null)?.absolutePath ?: "") + "/document"
                // The capture is always written to the same share.png, so each share overwrites
                // the previous image.
                val file = File(filePath, "share.png")
                File(filePath).mkdirs()
                file.createNewFile()
                val os: OutputStream = FileOutputStream(file)
                os.use {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, os)
                    os.flush()
                }
                val picPath = (AppContext.get().getExternalFilesDir(null)?.absolutePath ?: "") + "/document/share.png"
                val f = File(picPath)
                // The authority is the package name plus .fileprovider, which must match the
                // FileProvider declared by the app for the URI to be produced.
                val uri = FileProvider.getUriForFile(
                    AppContext.get(),
                    AppContext.get().packageName + ".fileprovider",
                    f
                )
                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                intent.putExtra(Intent.EXTRA_STREAM, uri)
                intent.type = "image/*"
                // The read grant lets the app that receives the share open the content URI of the
                // image.
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                context.startActivity(Intent.createChooser(intent, "Share"))
                Unit
            }
            19 -> {
                val composeView = first as ComposeView
                val context = second as Context
                val name = third as String

                // The name argument becomes part of the saved file name, so captures with the same
                // name end up in the same place in Pictures.
                val fileName = "workout_share_" + name
                val view = composeView
                val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                view.draw(canvas)
                val c = context

                // 根据Android版本构造图片的步骤不同
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val values = ContentValues().apply {
                        put(MediaStore.MediaColumns.DISPLAY_NAME, fileName + ".png")
                        put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                        put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                        // IS_PENDING set to 1 keeps other apps from seeing the image while it is
                        // still being written; it is set to 0 once the bitmap is stored.
                        put(MediaStore.MediaColumns.IS_PENDING, 1)
                    }
                    val resolver = c.contentResolver
                    val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                    // If the insert returns null, nothing is written and neither the success toast
                    // nor the event is produced.
                    uri?.let {
                        resolver.openOutputStream(it)?.use { outputStream ->
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                        }
                        values.clear()
                        values.put(MediaStore.MediaColumns.IS_PENDING, 0)
                        resolver.update(uri, values, null, null)
                        StringResources.showToast(c, R.string.workout_done_save_succeed)

                        val properties: Map<String, String> = mapOf("DoneShare_Method" to "Save")
                        val message = d0_2.h(
                            "Done_SharePage_Share_Success", properties.toMutableMap(), "event: ",
                            "Done_SharePage_Share_Success", "message"
                        )
                        i3.b_2.A().a.b(message)
                    }
                } else {
                    // On older releases the file is written directly into the public Pictures
                    // directory and then scanned so it shows up in media listings.
                    val filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString()
                    val file = File(filePath, "$fileName.png")
                    File(filePath).mkdirs()
                    val os: OutputStream = FileOutputStream(file)
                    os.use {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, os)
                        os.flush()
                    }
                    MediaScannerConnection.scanFile(c, arrayOf(file.toString()), null) { _, _ ->
                    }
                    StringResources.showToast(c, R.string.workout_done_save_succeed)

                    val properties: Map<String, String> = mapOf("DoneShare_Method" to "Save")
                    val message = d0_2.h(
                        "Done_SharePage_Share_Success", properties.toMutableMap(), "event: ",
                        "Done_SharePage_Share_Success", "message"
                    )
                    i3.b_2.A().a.b(message)
                }
                Unit
            }
            20 -> {
                val onEnd = first as (Any?) -> Any?
                val playedState = third as MutableState<Any?>
                val optionState = second as MutableState<Any?>
                // The played flag is set before onEnd runs, so code triggered by onEnd sees the
                // option as already played.
                playedState.value = true
                onEnd(optionState.value as SelectedOption)
                Unit
            }
            21 -> {
                val key = second as StoreKey
                (first as JsonStore).preferences().l(key.name as String, u6.i_2.x0().k(third))
                Unit
            }
            22 -> {
                val node = first as n0.h_2
                val target = second as n0.H0_2
                val request = third as BringIntoViewSpec
                val requests = node.o0
                // Resume pending requests whose rectangles are already fully visible
                while (true) {
                    val vector = requests.a
                    var size = vector.c
                    if (size == 0) {
                        break
                    }
                    if (size == 0) {
                        throw NoSuchElementException("MutableVector is empty.")
                    }
                    size--
                    val rect = (vector.a[size] as n0.g_2).a.invoke() as Rect?
                    if (rect != null && !node.R0(rect, node.s0)) {
                        break
                    }
                    val current = requests.a
                    (current.l(current.c - 1) as n0.g_2).b.resumeWith(Result.success(Unit))
                }
                // The q0 flag is cleared only when Q0 returns a rectangle that passes the same R0
                // check used for the queued requests.
                if (node.q0) {
                    val rect = node.Q0()
                    if (rect != null && node.R0(rect, node.s0)) {
                        node.q0 = false
                    }
                }
                // The value computed from the node and request spec is stored in target.e for the
                // caller to read.
                target.e = n0.h_2.P0(node, request)
                Unit
            }
            23 -> {
                val fragment = first as WorkoutDoneLossWeightReviewFragment
                val pendingAction = second as Runnable
                (third as MutableState<Any?>).value = true
                if (fragment.isViewReady) {
                    pendingAction.run()
                }
                Unit
            }
            24 -> {
                val pinner = first as CertificatePinner
                val certificates = second as List<Certificate>
                val hostname = third as String
                // Without a chain cleaner the peer certificates are used as given; every entry
                // must be an X509Certificate or the cast throws.
                val cleaned = pinner.certificateChainCleaner?.clean(certificates, hostname) ?: certificates
                cleaned.map { it as X509Certificate }
            }
            25 -> {
                val pinner = first as CertificatePinner
                val handshake = second as Handshake
                val address = third as Address
                // Cleans the handshake's peer certificates against the host name of the address
                // URL and returns the cleaned list.
                pinner.certificateChainCleaner!!.clean(handshake.peerCertificates, address.url.host)
            }
            26 -> {
                val providerState = first as State<Any?>
                val state = second as LazyListState
                val scope = third as LazyItemScope
                val provider = providerState.value as LazyListScope
                // The visible index range is read from the list state, then used with the current
                // item provider to build the key-to-index map passed on below.
                val range = (state.e.e as State<Any?>).value as IntRange
                val keyIndexMap = q0_2(range, provider)
                s0.i_2(state, provider, scope, keyIndexMap)
            }
            else -> {
                // Reached for every kind outside 0 to 26; it computes a rectangle from the node,
                // the layout coordinates and the rect provider.
                val node = first as u0.e_2
                val rect = u0.e_2.P0(node, second as LayoutCoordinates, third as LocalRectProvider)
                if (rect != null) {
                    val requester = node.l0
                    // The size check on s0 reports an error through p0.a_2.c before the rectangle
                    // is used.
                    if (IntSize.a(requester.s0, 0L)) {
                        p0.a_2.c("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    rect.h(requester.T0(rect, requester.s0) xor 0x8000000080000000uL.toLong())
                } else {
                    // With no rectangle the branch returns null instead of a value.
                    null
                }
            }
        }
    }
}
