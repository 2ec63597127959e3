/*
 * Shows a full-screen explanation for one workout action, built from the action name, key, id and
 * video list passed in the intent. onCreate disables the window transition, draws content under a
 * status bar with light icons, and reads the extras, with "" for missing strings and an empty list
 * for a missing or unparsable video JSON. It logs the explanation-view event and builds a
 * ComposeView with that data. The view starts one display height lower, then a runnable is posted
 * to it and a back-press callback is registered. onStop disables the transition again.
 */
package life.enerjoy.justfit.feature.workout.ui

import androidx.lifecycle.*

import M0.*
import B1.ViewModelDelegate
import app.billing.SharedUtils
import coil.request.StringFormatter
import app.plan.ui.PlanAction
import U0.ComposableLambda
import U0.setContent
import app.compose.lambda.ComposeLambda
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.MutableLiveData
import app.util7.AppUtilsKt
import com.google.gson.Gson
import graphics.ColorUtils
import androidx.compose.ui.graphics.Color
import graphics.statusBarColor
import app.util8.AppHelpers
import app.descriptor.SwitchLambda
import app.workout.review.ActionInfoRunnable
import app.workout.review.ActivityValueSupplier
import app.workout.review.StringListTypeToken
import base.BaseActivity
import app.ui2.ComposeUtils2
import app.ui2.StringResources
import app.workout4.WorkoutActionViewModel
import app.config4.ResourceHelper
import platform.CompositionStrategies

class WorkoutActionInfoActivity : BaseActivity() {
    companion object {

        const val DEFAULT_FLAGS = 0
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(StringResources.wrapContext(newBase))
    }

    var composeView: ComposeView? = null

    val viewModelHolder = ViewModelDelegate(
        WorkoutActionViewModel::class,
        ActivityValueSupplier(this, 1),
        ActivityValueSupplier(this, 0),
        ActivityValueSupplier(this, 2)
    )

    /**
     * Starts as an empty list, so observers never see a null value.
     */
    val videosState = MutableLiveData(emptyList<String>())

    val dismissCallback = ActionInfoRunnable(this, 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so whatever it prepares is already in place when the base
        // activity creates itself.
        ComposeUtils2.prepareActivity(this)
        super.onCreate(savedInstanceState)
        // Passing zero for both animations turns off the system enter transition for this
        // activity.
        overridePendingTransition(0, 0)

        window.apply {
            // Clearing the translucent flag and drawing the bar backgrounds lets the status bar
            // colour set below take effect.
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // LAYOUT_STABLE with LAYOUT_FULLSCREEN lets the content extend under the status bar
            // while insets stay fixed.
            decorView.systemUiVisibility = decorView.systemUiVisibility or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            statusBarColor = ColorUtils.toArgb(Color.statusBarColor)
            // Clearing LIGHT_STATUS_BAR makes the status bar icons light, to suit the colour set
            // on the line above.
            decorView.systemUiVisibility = decorView.systemUiVisibility and
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }

        // Missing extras become "", so the content lambda always receives non-null strings.
        val actionName = intent?.getStringExtra("KEY_ACTION_NAME") ?: ""
        val actionNamePKey = intent?.getStringExtra("KEY_ACTION_NAME_PARROT_KEY") ?: ""
        val actionId = intent?.getStringExtra("KEY_ACTION_ID") ?: ""
        val actionVideosString =
            intent?.getStringExtra("KEY_ACTION_VIDEOS")
        // A missing or malformed extra yields an empty list
        val actionVideos: List<String> = actionVideosString?.let {
            try {
                // A JSON array such as ["a.mp4"] gives a one-item list; "null" makes Gson return
                // null, so !! throws, and that is caught and gives an empty list.
                Gson().fromJson<List<String>>(it, StringListTypeToken().type)!!
            } catch (e: Exception) {
                emptyList()
            }
        } ?: emptyList()

        // The source is always "PlayPage", and the action id may be "" when the extra is missing.
        StringFormatter.trackEvent(
            "ActionExplanationPage_View", "name", mapOf(
                "ActionExplanationFrom" to "PlayPage",
                "Action_ID" to actionId
            ), "ActionExplanationPage_View"
        )
        val message = "event: " + "ActionExplanationPage_View"
        AppHelpers.getInstance().logger.log(message)

        val view = ComposeView(this)
        SharedUtils.setInsetsListener(view, PlanAction(view, 1))
        // The composition is disposed according to the activity-level strategy rather than the
        // default one for the view.
        view.setViewCompositionStrategy(CompositionStrategies.activityStrategy)
        val content = ComposeLambda(this, view, actionVideos, actionName, actionNamePKey, actionId, 1)
        view.setContent(ComposableLambda(-335695605, content, true))
        composeView = view

        setContentView(view)

        // The view starts one display height down, below the visible area, before its first frame.
        composeView?.translationY = ResourceHelper.getDisplayHeight().toFloat()

        // View.post runs the runnable on the UI thread once the view is attached, after the offset
        // above has been applied.
        composeView?.post(ActionInfoRunnable(this, 1))

        // The activity is passed as the lifecycle owner for the callback it registers.
        AppUtilsKt.addBackPressCallback(getBackPressDispatcher(), this, SwitchLambda(2))
    }

    override fun onStop() {
        super.onStop()

        // Turns off the transition animation again when the activity leaves the screen.
        overridePendingTransition(0, 0)
    }
}
