/*
 * Hosts a Compose screen inside a plain FrameLayout, then lays a second full-size container over
 * it for a discount panel driven by a DiscountViewModel. Two ViewModelDelegate fields supply a
 * WorkoutActionViewModel and a DiscountViewModel, each through its own provider objects. Once the
 * view exists, it watches a shared guide-shown flag only while that flag is not yet true, and
 * flushes queued achievement work.
 */
package life.enerjoy.justfit.feature.activity

import achievement.AchievementManager
import app.activitytemplate.ActivityTemplateState
import activitytemplate.DiscountViewModelProviders
import activitytemplate.TemplateViewModelProviders
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import callbacks.GuideStateCallback
import com.bumptech.glide.SkuUtils
import common.DefaultOwners
import common.DefaultProviders
import common.ObserverAdapter
import composeui.ComposeContentLambda
import app.fragment.TrackedFragment
import panel.DiscountPanelHost
import screens.TemplateScreenContent
import app.subscribe.DiscountViewModel
import tasks.AchievementTask
import viewmodel.ViewModelDelegate
import app.workout4.WorkoutActionViewModel
import androidx.compose.runtime.internal.ComposableLambda

class ActivityTemplateFragment : TrackedFragment() {

    init {
        // Runs at construction before the delegate fields below are set, since Kotlin runs init
        // blocks and property initializers in declaration order.
        OwnerScope.prepare(DefaultOwners(4))
    }

    val templateViewModel = ViewModelDelegate(
        WorkoutActionViewModel::class,
        DefaultProviders(4),
        TemplateViewModelProviders(this, 0),
        TemplateViewModelProviders(this, 1),
    )
    val mainViewModel = ViewModelDelegate(
        DiscountViewModel::class,
        DiscountViewModelProviders(this, 0),
        DiscountViewModelProviders(this, 2),
        DiscountViewModelProviders(this, 1),
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FrameLayout(requireContext()).apply {
            addView(
                SkuUtils.createComposeView(
                    requireContext(),
                    ComposeContentLambda(
                        -1280893371,
                        TemplateScreenContent(this@ActivityTemplateFragment, 16),
                        true
                    )
                ).apply {
                    id = View.generateViewId()
                }
            )
        }
    }

    override fun getName2(): String = "ActivityTemplate"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val subContainer = FrameLayout(requireContext()).also {
            it.id = View.generateViewId()
            // -1, -1 is MATCH_PARENT on both sides; added after the compose view, this container
            // is drawn above it.
            it.layoutParams = FrameLayout.LayoutParams(-1, -1)
        }
        (view as? FrameLayout)?.addView(subContainer)
        DiscountPanelHost(
            mainViewModel.value as DiscountViewModel,
            childFragmentManager,
            viewLifecycleOwner,
            subContainer.id,
            null
        )
        val guideShown = ActivityTemplateState.isGuideShown
        // Comparing with true also covers a null value, so observation starts unless the flag is
        // already set.
        if (guideShown.value != true) {
            guideShown.observe(viewLifecycleOwner, ObserverAdapter(GuideStateCallback(8)))
        }
        AchievementManager.flushQueue(AchievementTask(12))
    }
}
