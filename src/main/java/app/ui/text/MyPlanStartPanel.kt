package app.ui.text

import android.view.View
import app.fragment.BindingFragment
import app.ui2.StringResources
import app.workout.Workout
import com.bumptech.glide.Glide
import dispatch.ScreenTracker
import life.enerjoy.justfit.R

// The plan's start panel (layout my_plan_start, binding MyPlanStartBinding) as SuspendActionLambda kind 7 fills it from
// the plan's day state (no caller builds kind 7; as its body reads). app.lambdas2.MyPlanStartFuturePlanFragment is
// another page (my_plan_start_future, the lowest visited day).

/** The cover picture of a plan day's workout (its list picture). */
val Workout.imageUrl: String get() = specialEntranceUrl.ifEmpty { entranceUrl }

class MyPlanStartFuturePlanFragment : BindingFragment<MyPlanStartBinding>(R.layout.my_plan_start) {
    override fun createBinding(view: View): MyPlanStartBinding = MyPlanStartBinding.bind(view)

    override fun getName2(): String = "MyPlanStart"

    /** The plain start state: the panel shows (or hides) with no day, cover or lock of a locked day. */
    fun showStartState(shown: Boolean) {
        binding.root.visibility = if (shown) View.VISIBLE else View.GONE
        binding.ivLock.visibility = View.GONE
        binding.tvDay.text = ""
    }

    /** The plan's current day: its number, its workout's name and cover, and the action that starts that workout. */
    fun showNextWorkout(day: Int, workout: Workout) {
        showStartState(true)
        binding.tvDay.text = StringResources.format(2131952186, day)
        binding.tvTitle.text = workout.name
        binding.btnAction.text = workout.name
        Glide.with(this).load(workout.imageUrl).placeholder(2131231436).into(binding.ivCover)
        binding.btnAction.setOnClickListener {
            ScreenTracker.launchWorkout(requireContext(), workout.id, workout.typeInt, workout.name, fromPage = "MyPlanStart")
        }
    }
}

/** A locked later day's action (0 the next day, 1 a later day): the panel goes back to its start state. */
class FuturePlanClickListener(val host: MyPlanStartFuturePlanFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) = host.showStartState(true)
}
