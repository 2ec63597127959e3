/*
 * Handles a View click with one of four behaviours chosen by the action code, casting three
 * untyped slots to per-action types inside onClick. Code 0 opens the consent reading screen, 1
 * starts a plan workout, 2 launches another app by package name, and any other code stores a
 * calorie target. Callers must pair each code with matching objects in payload, host and callback,
 * since a mismatch fails a cast only at click time.
 */
package gdpr

import app.config2.RemoteConfigReader as ABTestUtils
import app.activities3.ActivitiesFragment
import app.activities3.ActivitiesCaloriesHelper.prefs
import app.analytics.workout.WorkoutAnalytics
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.f_2
import com.google.firebase.messaging.s
import core.AppCore
import app.coroutine.context.DelayUtils
import androidx.appcompat.app.AlertDialog
import dispatch.ScreenTracker
import app.dispatch6.LambdaDispatcher
import kotlin.jvm.internal.Ref.IntRef
import app.lambdas2.ClickEnablerCoroutine
import life.enerjoy.gdpr.LEGdprAssentReadActivity
import life.enerjoy.justfit.R
import life.enerjoy.justfit.feature.myplan.MyPlanDetailFragment
import life.enerjoy.justfit.feature.workout.ui.WorkoutActivity
import logging.AppLogger
import app.workout.review.MusicApp
import plan.PlanWorkout
import app.main.ui.PremiumState
import app.startup.BaseApplication
import toast.NoNetworkToast
import app.ui2.ComposeUtils2 as ComposeUtils
import app.util11.SharedUtils
import app.workout.Workout

class ConsentClickHandler : View.OnClickListener {
    /**
     * Selects the branch in onClick; every value other than 0, 1 and 2 falls to the calorie-target
     * branch.
     */
    private val action: Int
    private val payload: Any?
    private val host: Any?
    private val callback: Any?

    constructor(
        payload: Any?,
        host: Any?,
        callback: Any?,
        action: Int
    ) {
        this.action = action
        this.payload = payload
        this.host = host
        this.callback = callback
    }

    /**
     * Shortcut for action 0: the URL, the activity showing the dialog and the dialog itself.
     */
    constructor(url: String?, activity: Activity, dialog: AlertDialog) {
        action = 0
        payload = url
        host = activity
        callback = dialog
    }

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val url = payload as String?
                val activity = host as Activity
                val dialog = callback as AlertDialog
                // A null or empty URL makes the click do nothing, and this branch leaves the
                // dialog open.
                if (!url.isNullOrEmpty()) {
                    val watcher: ActivityLifecycleWatcher =
                        ActivityLifecycleWatcher(activity, dialog)
                    // The watcher is registered before the screen is started so it sees that
                    // screen's creation and can attach its callback.
                    BaseApplication.instance
                        .registerActivityLifecycleCallbacks(watcher)
                    val intent: Intent = Intent(activity, LEGdprAssentReadActivity::class.java)
                        .putExtra("ALERT_STYLE", 1)
                        .putExtra("URL", url)

                    activity.startActivity(intent)
                }
            }

            1 -> {
                val workoutFragment = payload as MyPlanDetailFragment
                val localActivity = host as Workout
                val workoutDetail = callback as PlanWorkout
                if (PremiumState.isVip()) {
                    AppLogger.log(
                        "workout_info_page_start_clicked",
                        mapOf("Page_name" to "android_style_info_page")
                    )
                }

                val fragBinding2 = workoutFragment.binding
                // The start button is made unclickable before anything else, so further taps on it
                // are ignored; ClickEnablerCoroutine runs in the fragment's view lifecycle scope,
                // tied to that view.
                fragBinding2.btnStart.isClickable = false
                DelayUtils.launch(
                    workoutFragment.viewLifecycleOwner.lifecycleScope,
                    block = ClickEnablerCoroutine(workoutFragment, null, 0)
                )
                workoutFragment.exitLogged = true
                val localDayNumber = workoutDetail.selectDayNumber
                WorkoutAnalytics.trackWorkoutPlayClick(localActivity)
                AppCore.trackEvent("planpage_start_click")
                // Only days 1, 2, 3, 4 and 7 get a day-specific event; any other day logs just the
                // generic planpage click.
                when (localDayNumber) {
                    1 -> AppCore.trackEvent("plan_day1_start_click")
                    2 -> AppCore.trackEvent("plan_day2_start_click")
                    3 -> AppCore.trackEvent("plan_day3_start_click")
                    4 -> AppCore.trackEvent("plan_day4_start_click")
                    7 -> AppCore.trackEvent("plan_day7_start_click")
                }


                // Network check
                val ctx = workoutFragment.getActivity()
                if (ctx != null) {
                    val service = ctx.getSystemService(Context.CONNECTIVITY_SERVICE)
                    val cm = service as ConnectivityManager
                    var info: NetworkInfo? = null
                    // A failure in getActiveNetworkInfo leaves info null, which is then treated
                    // the same as no network.
                    try {
                        info = cm.getActiveNetworkInfo()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }


                    // The toast only informs the user; the launch below still runs without a
                    // network.
                    if ((info == null) || !info.isAvailable()) {
                        NoNetworkToast.show(NoNetworkToast(ctx, 0), ctx.window)
                    }
                }


                // Open the stretch loading page or WorkoutActivity
                val isVipEntry = localDayNumber > 3
                // isVipEntry is true for days after 3, so day 4 gives true and day 3 false. The
                // stretch loading page is used only for VIP users whose looked-up value is exactly
                // "stretch_loading"; any other value takes the direct workout launch.
                val useStretch = PremiumState.isVip() &&
                        "stretch_loading" == ABTestUtils.getString(
                    "issue-a0a71i2w3", "workout_loading_page", "heartrate_loading"
                )
                if (useStretch) {
                    val navController = ComposeUtils.findNavController(workoutFragment)
                    // Carries the same id, type, round, source page and VIP flag as the direct
                    // launch, plus the workout name and the workoutNoName value.
                    val workoutData = SharedUtils.toBundle(
                        "KEY_WORKOUT_ID" to localActivity.workoutId,
                        "KEY_WORKOUT_TYPE" to localActivity.workoutType,
                        "KEY_WORKOUT_NAME" to localActivity.workoutName,
                        "KEY_WORKOUT_ROUND" to localActivity.roundsParam,
                        "KEY_FROM_PAGE" to "MyPlanDetail",
                        "KEY_IS_NO_MUSIC" to localActivity.workoutNoName,
                        "isNeedVip" to isVipEntry
                    )
                    f_2.K(
                        navController, R.id.action_my_plan_detail_to_stretch_loading, workoutData
                    )
                } else {
                    val launched = WorkoutActivity.hasLaunched
                    val launchCtx = workoutFragment.requireContext()
                    ScreenTracker.launchWorkout(
                        launchCtx,
                        localActivity.workoutId,
                        localActivity.workoutType,
                        round = localActivity.roundsParam,
                        fromPage = "MyPlanDetail",
                        isNeedVip = isVipEntry
                    )
                }
            }

            2 -> {
                val app: s = payload as s
                val activity = host as MusicApp
                val callback: LambdaDispatcher<Unit?> =
                    this.callback as LambdaDispatcher<Unit?>
                val packageName: String = activity.pkgName
                // The activity used to start the other app comes from the payload object, not from
                // host.
                val context = app.c as Activity
                try {
                    // If the package has no launch intent, nothing starts but the callback still
                    // runs. If startActivity throws, the callback is skipped and the error is
                    // swallowed.
                    val launch = context.getPackageManager().getLaunchIntentForPackage(packageName)
                    if (launch != null) context.startActivity(launch) // launch the app
                    callback.invoke()
                } catch (ignored: Exception) {
                    ignored.message
                }
            }

            else -> {
                val fragment = payload as ActivitiesFragment
                val targetRef = host as IntRef
                val localViewRoot = callback as View?
                val vm = fragment.getWorkoutViewModel()
                // The target is read from the IntRef at click time, so a value written into it
                // after this handler was built is used.
                val target = targetRef.element
                vm.targetData.update(target)
                // VIP and non-VIP users keep separate stored targets; e.g. a VIP user choosing 300
                // writes 300 only under WS_AIM_KCAL.
                if (PremiumState.isVip()) {
                    prefs().putInt2(target, "WS_AIM_KCAL")
                } else {
                    prefs().putInt2(target, "AIM_KCAL")
                }

                val workoutBinding = fragment.binding
                // The view passed as callback is removed from the fragment's container after the
                // value is saved.
                workoutBinding.container.removeView(localViewRoot)
            }
        }
    }
}
