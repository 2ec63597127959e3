/*
 * Overlay page that offers to start the lowest-numbered visited plan day. On view creation it
 * scales the content in over 240 ms, then reads MyPlanManager's visited plan state. With an entry,
 * bindPlanItem fills the title, button, day count and cover; with none, the shared view model is
 * asked to remove the page. setPanelVisible(true) instead fades the whole root out and hands the
 * animator's lifecycle to AnimatorCallbackAdapter kind 7.
 */
package app.lambdas2

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import life.enerjoy.justfit.R
import app.animation2.AnimatorCallbackAdapter
import app.databinding.MyPlanStartFutureBinding
import app.fragment.BindingFragment
import app.fragment.PageOperation
import app.fragment.ViewEventType
import app.main.ui.MainSharedViewModel
import app.myplan.MyPlanManager
import app.ui2.StringResources
import app.workout.Workout
import com.bumptech.glide.Glide
import kotlinx.coroutines.launch

class MyPlanStartFuturePlanFragment: BindingFragment<MyPlanStartFutureBinding>(
    R.layout.my_plan_start_future) {

    private val viewModel: MainSharedViewModel by activityViewModels()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setting a click listener makes the root clickable, so taps on the overlay are consumed
        // instead of reaching the views beneath.
        view.setOnClickListener(NoOpClickListener())

        // 进入动画
        val content = binding.contentContainer
        ValueAnimator.ofFloat(0.1f, 1f).apply {
            addUpdateListener(ScaleUpdateListener(content, 1))
            duration = 240
        }.start()

        binding.ivIcon.setOnClickListener(MyPlanOwnerClickListener(this, 2))
        // The button does nothing until bindPlanItem installs the plan-detail listener; with no
        // visited day it stays that way.
        binding.button.setOnClickListener(NoOpClickListener())
        viewLifecycleOwner.lifecycleScope.launch {
            val visited = MyPlanManager.visitedPlanState.value.dataList
            // The smallest key wins, so days 3 and 5 pick day 3. An empty map gives null, which
            // removes the page.
            val target = visited.entries.minByOrNull { it.key }
            target?.let {
                bindPlanItem(it.key, it.value.workout)
            }?:setPanelVisible(false)
        }
    }

    override fun createBinding(view: View): MyPlanStartFutureBinding = MyPlanStartFutureBinding.bind(view)

    fun bindPlanItem(dayNumber: Int, workout: Workout) {
        // The day label is formatted first and then embedded in the tip text.
        val tvTitle = StringResources.formatString(R.string.meditate_day_off, dayNumber)
        binding.tvTitle.text = StringResources.formatString(R.string.tip_begin_meditation, tvTitle)

        binding.button.apply{
            text = StringResources.formatString(R.string.begin_meditation_for_day, dayNumber)
            setOnClickListener(PlanDetailClickListener(this@MyPlanStartFuturePlanFragment, workout, dayNumber))
        }

        binding.tvDayCount.text = StringResources.formatString(R.string.meditate_day_off, dayNumber)
        Glide.with(this)
            .load(workout.specialEntranceUrl)
            .placeholder(R.drawable.bg_game_home_card)
            .into(binding.ivCover)
        // bindPlanItem hides the lock icon every time it runs.
        binding.ivLock.visibility = View.GONE
    }

    fun setPanelVisible(visible: Boolean) {
        if (!visible) {
            viewModel.eventLiveData.value = PageOperation(
                PageD.DAILY_PLAN_START,
                ViewEventType.Remove)
            return
        }
        val content = binding.root
        ValueAnimator.ofFloat(1f, 0f).apply {
            addUpdateListener(AlphaUpdateListener(content, 1))
            addListener(AnimatorCallbackAdapter(this@MyPlanStartFuturePlanFragment, 7))
            duration = 240
            start()
        }
    }

    override fun getName2() = "MyPlanStartFuturePlan"
}
