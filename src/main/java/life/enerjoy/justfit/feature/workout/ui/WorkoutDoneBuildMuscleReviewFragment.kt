/*
 * A fragment screen that animates in a title, then, after a delay, an exercise label, a list and
 * an action button. The list is filled from a sorted snapshot of the activity-scoped view model's
 * `resourceTasks`. `onViewCreated` wires the insets, the back handler, both animators, the
 * `ReportSession` over the compose view, the list adapter and two coroutine-style tasks.
 * `bindTitle` is a static entry point that another caller can use to set the highlighted title and
 * the subtitle on a fragment whose binding already exists. `onDestroyView` cancels the animators
 * collected in the `ReportSession`. `createBinding` builds the view binding by hand and fails
 * fast, naming the first required view it cannot find.
 */
package life.enerjoy.justfit.feature.workout.ui

import androidx.lifecycle.*

import app.review2.ReportSession
import navigation.addBackPressCallback
import app.fragment.BindingFragment
import app.listener.AnimatorCallback
import databinding.ComposeViewBinding
import databinding.FragmentWorkoutDoneBuildMuscleReviewBinding
import app.lambdas2.SpacingItemDecoration
import app.adapter.ViewTypeAdapter
import app.billing.SharedUtils as DimenUtils
import app.compose.ClickDispatcher
import app.compose.FunctionObserver as UrlType
import app.config4.ResourceHelper
import insets.setInsetsListener
import backpress.BackPressAction as BackPressHandler
import app.avatar.WindowInsetsPaddingListener
import app.bridelix.animation.FadeSlideUpdateListener
import app.util9.AppUtils
import workout2.WorkoutSaveItem
import app.workout.review.MuscleReviewCollector
import app.workout.review.ReviewTabSupplier
import app.workout.review.TextFadeAnimator
import app.workout.review.WorkoutReviewCoroutine
import app.settings4.MetricSettingsViewModel
import sorting.ItemComparator
import app.ui2.StringResources
import updater.AdapterUpdater
import app.activities2.ReviewViewModel
import android.animation.ValueAnimator
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.i
import androidx.viewbinding.ViewBindings
import app.adapter2.MultiTypeAdapter
import com.google.android.material.button.MaterialButton

/**
 * The integer passed to `BindingFragment` is the layout resource that `createBinding` is later run
 * against.
 */
class WorkoutDoneBuildMuscleReviewFragment : BindingFragment<FragmentWorkoutDoneBuildMuscleReviewBinding>(2131558622) {
    override fun getName2() = "WorkoutDoneBuildMuscleReview"

    /**
     * Set in `onViewCreated` and read in `onDestroyView`; it stays null until the first view is
     * created, so the cleanup uses a safe call.
     */
    var composeHelper: ReportSession? = null

    /**
     * The store owner comes from `ReviewTabSupplier(this, 3)`, so this view model lives as long as
     * that owner, not necessarily as long as this fragment; it is created only on first access.
     */
    val sessionViewModel: Lazy<MetricSettingsViewModel> = viewModels(
        ownerProducer = @Suppress("UNCHECKED_CAST") (ReviewTabSupplier(this, 3) as () -> ViewModelStoreOwner)
    )

    /**
     * This view model is scoped to the hosting activity, so other fragments in the same activity
     * see the same instance and the same `resourceTasks`.
     */
    val reviewViewModel: Lazy<ReviewViewModel> = activityViewModels()

    /**
     * Animators can outlive the view and keep touching its widgets, so they are cancelled before
     * `super` tears the view down.
     */
    override fun onDestroyView() {
        composeHelper?.let {
            for (animator in it.animators) {
                animator.cancel()
            }
            // The list is cleared so that a later `onDestroyView` does not cancel these animators
            // a second time.
            it.animators.clear()
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setInsetsListener(WindowInsetsPaddingListener(view, 2))

        val displayHeight = ResourceHelper.getDisplayHeight()
        val displayWidth = ResourceHelper.getDisplayWidth()
        // For example, a 1920×1080 display gives a ratio below 2, so the title top margin and the
        // list bottom margin are both reduced to 20dp.
        val ratio = displayHeight / displayWidth
        if (ratio < 2) {
            // adjust margin
            val titleLp = (binding.tvTitle.layoutParams as ConstraintLayout.LayoutParams)
            titleLp.topMargin = DimenUtils.dpToPxInt(20)
            binding.tvTitle.layoutParams = titleLp


            // Despite the variable name, these are the RecyclerView's layout params; it is the
            // list's bottom margin that changes.
            val buttonLp = (binding.recyclerView.layoutParams as ConstraintLayout.LayoutParams)
            buttonLp.bottomMargin = DimenUtils.dpToPxInt(20)
            binding.recyclerView.layoutParams = buttonLp
        }


        // Back button
        requireActivity()
            .onBackPressedDispatcher
            .addBackPressCallback(
                viewLifecycleOwner,
                BackPressHandler(5)
            )

        // Show title
        ValueAnimator.ofFloat(0f, 1f).apply {
            // The 10dp offset is converted to pixels here; at density 3 the listener receives
            // 30px.
            addUpdateListener(
                TextFadeAnimator(
                    binding.tvTitle,
                    binding.tvSubTitle,
                    resources.displayMetrics.density * 10f
                )
            )
            duration = 320
        }.also {
            it.start()
        }

        // Hide initially so they can animate in
        binding.tvExercises.visibility = View.INVISIBLE
        // These three views start hidden so that they do not flash at full opacity before the
        // delayed animator below runs.
        binding.recyclerView.visibility = View.INVISIBLE
        binding.actionButton.visibility = View.INVISIBLE

        // Animate them in with a delay after the title
        ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener(
                FadeSlideUpdateListener(
                    binding.tvExercises,
                    binding.recyclerView,
                    binding.actionButton,
                    resources.displayMetrics.density * 4f
                )
            )
            // The same three views are also handed to `AnimatorCallback` as an animator listener,
            // alongside the per-frame update listener.
            addListener(
                AnimatorCallback(
                    binding.tvExercises,
                    binding.recyclerView,
                    binding.actionButton
                )
            )
            duration = 500
            // The 700ms delay is measured from `start()`, so this animation begins 380ms after the
            // 320ms title animation finishes.
            startDelay = 700
        }.also {
            it.start()
        }

        val query = binding.composeView
        // The session is kept in `composeHelper` so that `onDestroyView` can reach its animators.
        val helper = ReportSession(query)
        composeHelper = helper

        // This runs on the fragment's `lifecycleScope`, which outlives individual views, unlike
        // the collector below that uses `viewLifecycleOwner`.
        lifecycleScope.a(WorkoutReviewCoroutine(this, helper, null, 1))

        val adapter = MultiTypeAdapter()
        // Only `WorkoutSaveItem` is registered, so the list is expected to hold items of that
        // class.
        adapter.register(WorkoutSaveItem::class.java, ViewTypeAdapter(15))

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        // The same adapter is given to `SpacingItemDecoration` as well as to the list.
        binding.recyclerView.i(SpacingItemDecoration(adapter, 1))

        val reviewViewModel = reviewViewModel.value
        // `toList()` copies the map's values at this moment, so entries added to `resourceTasks`
        // later do not reach this list. `sortedWith` then returns a new list ordered by
        // `ItemComparator(18)`.
        reviewViewModel.resourceTasks.values.toList().sortedWith(ItemComparator(18)).also {
            // A new LiveData is created on every `onViewCreated` call, so each view instance gets
            // its own holder and observer.
            val liveData =
                MutableLiveData<List<Any?>>()
            liveData.j(it)
            liveData.e(viewLifecycleOwner, UrlType(AdapterUpdater(adapter, 9)))
        }

        val lm = reviewViewModel.computeDownloadProgress()
        // This uses the view lifecycle scope, tying the progress collection to the current view
        // rather than the fragment.
        viewLifecycleOwner.lifecycleScope.a(MuscleReviewCollector(this, lm, null, 1))

        binding.actionButton.setOnClickListener(ClickDispatcher(this, 25))
    }

    companion object {
        @JvmStatic
        fun bindTitle(sessionView: WorkoutDoneBuildMuscleReviewFragment, hasCannedAuto: Int) {
            // Only the value 28 selects the first label resource; every other value, including 0,
            // falls back to the second.
            val labelRes = if (hasCannedAuto == 28) 2131953228 else 2131953225
            val label = AppUtils.getLocalizedString(labelRes)
            val title = StringResources.getString(2131953227, label)
            // `indexOf` finds the first occurrence only. For example, label "Chest" in "Train
            // Chest today" gives start 6 and span 6..11; if the formatted title lacks the label,
            // the result is -1 and no span is added.
            val labelStart = title.indexOf(label)

            // Highlight the label inside the title
            SpannableString(title).apply {
                if (labelStart >= 0) {
                    setSpan(ForegroundColorSpan(ContextCompat.getColor(sessionView.requireContext(), 2131100468)), labelStart, labelStart + label.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }.also {
                sessionView.binding.tvTitle.text = it
            }

            sessionView.binding.tvSubTitle.text = AppUtils.getLocalizedString(2131953223)
        }
    }

    /**
     * Each required view is looked up in order: the action button, the included container and the
     * four images inside it, a guideline, the list, then three text views. The first one missing
     * decides the thrown message.
     */
    override fun createBinding(view: View): FragmentWorkoutDoneBuildMuscleReviewBinding {
        // View in which the missing id was looked up
        var missingIn: View = view
        val i: Int
        val findViewById = ViewBindings.findChildViewById<MaterialButton>(view, 2131361897)
        if (findViewById != null) {
            val findViewById2 = ViewBindings.findChildViewById<View>(view, 2131362153)
            // A missing included container throws immediately, using the root view's resources for
            // the name.
            val includedBindingBuilder: View = findViewById2 ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362153))
            val findViewById3 = ViewBindings.findChildViewById<ImageView>(includedBindingBuilder, 2131362412)
            if (findViewById3 != null) {
                val findViewById4 = ViewBindings.findChildViewById<ImageView>(includedBindingBuilder, 2131362414)
                if (findViewById4 != null) {
                    val findViewById5 = ViewBindings.findChildViewById<ImageView>(includedBindingBuilder, 2131362420)
                    if (findViewById5 != null) {
                        val findViewById6 = ViewBindings.findChildViewById<ImageView>(includedBindingBuilder, 2131362436)
                        if (findViewById6 != null) {
                            // The container is cast to `FrameLayout`, so a different view type
                            // under that ID throws a `ClassCastException` instead of the
                            // `NullPointerException` below.
                            val includedBindingBuilder2 = ComposeViewBinding(includedBindingBuilder as FrameLayout, findViewById3, findViewById4, findViewById5, findViewById6)
                            val findViewById7 = ViewBindings.findChildViewById<Guideline>(view, 2131362360)
                            if (findViewById7 != null) {
                                val findViewById8 = ViewBindings.findChildViewById<RecyclerView>(view, 2131362659)
                                if (findViewById8 != null) {
                                    val findViewById9 = ViewBindings.findChildViewById<TextView>(view, 2131362876)
                                    if (findViewById9 != null) {
                                        val findViewById10 = ViewBindings.findChildViewById<TextView>(view, 2131362899)
                                        if (findViewById10 != null) {
                                            val findViewById11 = ViewBindings.findChildViewById<TextView>(view, 2131362904)
                                            if (findViewById11 != null) {
                                                return FragmentWorkoutDoneBuildMuscleReviewBinding(findViewById, includedBindingBuilder2, findViewById8, findViewById9, findViewById10, findViewById11)
                                            }
                                            i = 2131362904
                                        } else {
                                            i = 2131362899
                                        }
                                    } else {
                                        i = 2131362876
                                    }
                                } else {
                                    i = 2131362659
                                }
                            } else {
                                i = 2131362360
                            }
                        } else {
                            // The missing image was searched for inside the included container, so
                            // the name is resolved through that view.
                            missingIn = includedBindingBuilder
                            i = 2131362436
                        }
                    } else {
                        missingIn = includedBindingBuilder
                        i = 2131362420
                    }
                } else {
                    missingIn = includedBindingBuilder
                    i = 2131362414
                }
            } else {
                missingIn = includedBindingBuilder
                i = 2131362412
            }
        } else {
            i = 2131361897
        }
        // `i` is assigned exactly once on every failing branch, so it always holds the ID of the
        // first view not found.
        val resourceName = missingIn.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
