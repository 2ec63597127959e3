package app.avatar

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ViewTypeAdapter
import app.adapter2.MultiTypeAdapter
import app.subscribe.DiscountViewModel
import app.ui.selection.TextActionCoroutine
import core.AppCore
import kotlinx.coroutines.launch
import life.enerjoy.justfit.R
import profile.ui.ProfileItemDecoration
import profile.ui.ProfileItemDelegate
import profile.ui.ProfileWeightChartItem

/**
 * The main screen's Profile tab (MainLambda adds it for the fourth tab). While its view is started
 * (CoroutineTask kind 9) the tab view is logged (TextActionCoroutine kind 1); ProfileOptionAction
 * posts the Profile placement's discount through [feedViewModel].
 * Its list: the profile row (ProfileItemDelegate over [avatarViewModel], which the editor shares) and the weight chart
 * row (ViewTypeAdapter view type 6; a tap on the chart is its logWeightClick, ProfileOptionAction kind 3).
 */
class ProfileTabFragment : Fragment(R.layout.profile_tab) {
    @JvmField
    val feedViewModel: Lazy<DiscountViewModel> = activityViewModels()

    val avatarViewModel: AvatarViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        avatarViewModel.reloadName()
        val adapter = MultiTypeAdapter(listOf(avatarViewModel, ProfileWeightChartItem(viewLifecycleOwner, ProfileOptionAction(this, 3))))
        adapter.register(AvatarViewModel::class.java, ProfileItemDelegate(avatarViewModel))
        adapter.register(ProfileWeightChartItem::class.java, ViewTypeAdapter(6))
        val list = view.findViewById<RecyclerView>(R.id.recycler_view)!!
        list.layoutManager = LinearLayoutManager(requireContext())
        list.addItemDecoration(ProfileItemDecoration(0))
        list.adapter = adapter
        viewLifecycleOwner.lifecycleScope.launch {
            ai.plan.CoroutineTask(9, 0, this@ProfileTabFragment).invoke(null)
        }
    }

    fun onVisible() {
        viewLifecycleOwner.lifecycleScope.launch {
            TextActionCoroutine(this@ProfileTabFragment, 1).invokeSuspend()
        }
    }

    fun logProfileTabView() {
        AppCore.trackEvent("profile_view")
    }
}
