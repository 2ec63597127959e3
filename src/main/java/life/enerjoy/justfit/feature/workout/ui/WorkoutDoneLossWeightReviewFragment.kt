/*
 * Shows a rating page after a workout. On view creation it fades and slides in the title and
 * subtitle, hosts a Compose rating screen, and then starts collecting the review type. Two view
 * models are involved. The activity-scoped one only supplies the review type flow, which picks the
 * highlighted part of the title. The fragment-scoped one backs both the Compose screen and the
 * submit click. The action button stays hidden until the screen reports a score change through the
 * callback handed to it.
 */
package life.enerjoy.justfit.feature.workout.ui

import insets.setInsetsListener
import Se.ProfileViewModel
import android.animation.ValueAnimator
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.util7.addBackPressCallback
import app.fragment.BindingFragment
import ie.FragmentBinding
import life.enerjoy.justfit.R
import app.util9.AppUtils
import app.ui2.StringResources
import app.util11.dpToPxInt
import app.activities2.ReviewViewModel

/**
 * 训练完成后的减重评价页
 */
class WorkoutDoneLossWeightReviewFragment : BindingFragment<FragmentBinding>(
    R.layout.fragment_workout_done_loss_weight_review_gms
) {

    /**
     * Activity-scoped, so it is shared with the host activity; only its reviewType flow is read
     * here.
     */
    val viewModel: Lazy<ReviewViewModel> = activityViewModels()

    /**
     * Fragment-scoped; the same instance is given to the Compose screen and used by the action
     * button's submit.
     */
    val reviewViewModel: Lazy<ProfileViewModel> = viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setInsetsListener {
            // Keeps the current left, top and right padding and replaces only the bottom with the
            // system window bottom inset, so the content clears the navigation area.
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, it.systemWindowInsetBottom)
        }
        // 拦截返回键
        requireActivity().onBackPressedDispatcher.addBackPressCallback(viewLifecycleOwner) {
        }
        setupAnimation()
        setupReviewUI()
        observeReviewType()
    }

    override fun createBinding(view: View): FragmentBinding {
        return FragmentBinding.bind(view)
    }

    override fun getName2(): String = "WorkoutDoneLossWeightReview"

    private fun setupAnimation() {
        binding!!.apply {
            val title = tvTitle
            val subTitle = tvSubTitle
            val translationYDp = 16
            val translationYPx = translationYDp.dpToPxInt()

            // Both views start at alpha 0 and 16 dp below their resting place. For example, at
            // fraction 0.5 they are half opaque and half the offset down; at 1 they are fully
            // shown at translation 0.
            ValueAnimator.ofFloat(0f, 1f).apply {
                addUpdateListener { animator ->
                    val fraction = animator.animatedValue as Float
                    title.alpha = fraction
                    title.translationY = translationYPx * (1 - fraction)
                    subTitle.alpha = fraction
                    subTitle.translationY = translationYPx * (1 - fraction)
                }
                duration = 240
                start()
            }
        }
    }

    private fun observeReviewType() {
        val reviewType = viewModel.value.reviewType
        // launchWhenStarted suspends collection while the view lifecycle is below STARTED and
        // cancels it when the view is destroyed. Each emitted type rebinds both texts.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            reviewType.collect { bindTitleText(it) }
        }
    }

    private fun bindTitleText(type: Int) {
        val titleStrId = when (type) {
            // Only type 28 selects the workout style wording; every other value, including unknown
            // ones, falls back to the loss weight wording.
            28 -> R.string.review_workout_style_info
            else -> R.string.review_loss_weight
        }
        val highlightStr = AppUtils.getLocalizedString(titleStrId)
        val title = StringResources.getFormattedString(R.string.review_workout_finish_title, highlightStr)
        val spanString = SpannableString(title)
        // The highlight is found by its first occurrence in the formatted title. If it is missing
        // (-1), the title is shown with no colour. If it starts at 10 with length 6, the span
        // covers indices 10 to 16, exclusive at both ends.
        val highlightIndex = title.indexOf(highlightStr)
        if (highlightIndex >= 0) {
            val highlightColor = ContextCompat.getColor(requireContext(), R.color.app_base_color)
            spanString.setSpan(ForegroundColorSpan(highlightColor), highlightIndex, highlightIndex + highlightStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding!!.tvTitle.text = spanString
        binding!!.tvSubTitle.text = AppUtils.getLocalizedString(R.string.review_help_us)
    }

    private fun setupReviewUI() {
        val actionButton = binding!!.actionButton
        actionButton.setOnClickListener {
            reviewViewModel.value.likeSubmit()
        }
        // Hidden at first; showActionButton is passed as onScoreChange, so the first score change
        // makes the button visible.
        actionButton.visibility = View.GONE
        val showActionButton = { actionButton.visibility = View.VISIBLE }
        binding!!.composeView.apply {
            // Ties disposal of the composition to the view tree's lifecycle owner, so it is
            // released with the fragment's view rather than kept for the fragment's whole life.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                WorkoutDoneReviewScreen(
                    viewModel = reviewViewModel.value,
                    onScoreChange = showActionButton
                )
            }
        }
    }
}
