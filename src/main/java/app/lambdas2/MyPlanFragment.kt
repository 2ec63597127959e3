package app.lambdas2

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import app.billing4.BillingFacade
import app.fragment.BindingFragment
import app.home.HomeViewModel
import app.main.ui.MainSharedViewModel
import app.plan.DayItem
import app.plan.MyPlanDiscountItem
import app.plan.MyPlanSpaceDelegate
import app.plan.MyPlanSpaceItem
import app.plan.MyPlanTodayItem
import app.plan.PlanDayDelegate
import app.plan.PlanTodayDelegate
import app.subscribe.DiscountViewModel
import com.bumptech.glide.d_2
import life.enerjoy.justfit.R
import profile.ui.ProfileItemDelegate

/**
 * The my-plan page, written from the callbacks that serve it (MyPlanUpdateHandler, MyPlanClickListener,
 * MyPlanLazyProvider): the plan's rows in a list (a day or today's row opens the plan detail, the discount row
 * buys), a title with the day count, a back-to-day button and a guideline kept below the top inset. Its plan
 * state is the plan's PlanViewModel; the subscribe and main view models are the activity's.
 */
class MyPlanFragment : BindingFragment<MyPlanBinding>(R.layout.my_plan_page) {
    val viewModel: PlanViewModel by viewModels()

    val discountViewModel: DiscountViewModel by createViewModelLazy(
        DiscountViewModel::class,
        { MyPlanLazyProvider(this, 0)() as ViewModelStore },
        { MyPlanLazyProvider(this, 2)() as CreationExtras },
        { MyPlanLazyProvider(this, 1)() as ViewModelProvider.Factory },
    )

    val mainViewModel: MainSharedViewModel by createViewModelLazy(
        MainSharedViewModel::class,
        { MyPlanLazyProvider(this, 3)() as ViewModelStore },
        { MyPlanLazyProvider(this, 5)() as CreationExtras },
        { MyPlanLazyProvider(this, 4)() as ViewModelProvider.Factory },
    )

    /** The list's rows; PostedAction(1) puts each ui state's rows here. */
    val adapter = HomeViewModel()

    override fun getName2() = "MyPlan"

    override fun createBinding(view: View) = MyPlanBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            MyPlanUpdateHandler(this, 0)(insets)
            insets
        }
        adapter.register(MyPlanSpaceItem::class.java, MyPlanSpaceDelegate(14, false))
        adapter.register(DayItem::class.java, PlanDayDelegate(MyPlanUpdateHandler(this, 4)))
        adapter.register(MyPlanTodayItem::class.java, PlanTodayDelegate(MyPlanUpdateHandler(this, 5)))
        adapter.register(MyPlanDiscountItem::class.java, ProfileItemDelegate(MyPlanUpdateHandler(this, 6)))
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        d_2.B(viewModel.uiState.container.stateFlow, viewLifecycleOwner) { state: MyPlanUiState ->
            MyPlanUpdateHandler(this, 1)(state.planDataList.filterIsInstance<DayItem>())
            MyPlanUpdateHandler(this, 3)(state)
        }
        viewModel.buttonState.observe(viewLifecycleOwner) { MyPlanUpdateHandler(this, 8)(it) }
        BillingFacade.isVipLiveData.observe(viewLifecycleOwner) { MyPlanUpdateHandler(this, 2)(it) }
    }

    override fun onResume() {
        super.onResume()
        viewModel.fetchDataFromNetwork(false)
    }
}
