/*
 * Dialog fragment for the workout-done share page. onCreateView reads the workout figures from its
 * arguments and logs a share-page view event with calories, duration, name and ID. It then returns
 * a Compose view whose content is a ChooseCombiner holding those values and this fragment. A
 * missing or wrongly typed required argument makes it return createErrorView instead.
 */
package app.compose3

import V2.b0
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import composeui.ComposableLambda
import diagnostics.Diagnostics
import app.dialog.BaseDialogFragment
import app.startup.BaseApplication
import app.util8.AppHelpers

class WorkoutDoneShareFragment : BaseDialogFragment() {
    override fun getName2(): String = "WorkoutDoneShare"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = arguments
        // Each required argument follows the same pattern. A value of the wrong type throws
        // ClassCastException, which is caught and turned into null. Null, like a missing key, then
        // returns the error view.
        val iconIndex = try {
            args?.get("iconIndex") as Int?
        } catch (e: Exception) {
            e.message
            null
        } ?: return createErrorView()

        val kcal = try {
            args?.get("kcal") as Int?
        } catch (e: Exception) {
            e.message
            null
        } ?: return createErrorView()

        val minutes = try {
            args?.get("minutes") as Int?
        } catch (e: Exception) {
            e.message
            null
        } ?: return createErrorView()

        val setCount = try {
            args?.get("setCount") as Int?
        } catch (e: Exception) {
            e.message
            null
        } ?: return createErrorView()

        val days = try {
            args?.get("days") as Int?
        } catch (e: Exception) {
            e.message
            null
        } ?: return createErrorView()

        val workoutId = try {
            args?.get("workoutId") as String?
        } catch (e: Exception) {
            e.message
            null
        } ?: return createErrorView()

        val workoutName = try {
            args?.get("workoutName") as String?
        } catch (e: Exception) {
            e.message
            null
        } ?: return createErrorView()

        // myPlanDayNumber is optional, so null is passed on to ChooseCombiner rather than ending
        // the screen.
        val myPlanDayNumber = try {
            args?.get("myPlanDayNumber") as Int?
        } catch (e: Exception) {
            e.message
            null
        }

        // The event is sent before the view is built, so it is logged on every onCreateView call.
        AppHelpers.ensureParamsInitialized(
            "Done_SharePage_View", "name",
            mapOf(
                "Workout_CaloriesBurned" to kcal,
                "Workout_Duration" to minutes,
                "Workout_Name" to workoutName,
                "Workout_ID" to workoutId
            ),
            "Done_SharePage_View"
        )
        val message = "event: " + "Done_SharePage_View"
        Diagnostics.logger().output.print(message)

        return com.bumptech.glide.f_2.s(
            requireContext(),
            ComposableLambda(-1644540159, ChooseCombiner(iconIndex, kcal, minutes, setCount, days, myPlanDayNumber, workoutId, this), true)
        )
    }

    // style resource id
    override fun getTheme(): Int = 2132017480

    companion object {
        const val UNUSED_FLAG = 0
    }

    fun createErrorView(): ComposeView {
        val app = BaseApplication.instance

        // Debug builds stop with a RuntimeException. Other builds call b0 and show a view built
        // from PermissionManager's placeholder content.
        if (Diagnostics.config().isDebugBuild()) {
            throw RuntimeException("errorReturn")
        }
        b0()
        return com.bumptech.glide.f_2.s(requireContext(), PermissionManager.placeholderLambda)
    }
}
