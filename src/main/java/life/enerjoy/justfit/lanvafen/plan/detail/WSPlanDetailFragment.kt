/*
 * Shows the detail page for one plan path, named by the "path" argument, as a Compose screen.
 * onCreateView looks up the route config from BoostManager, the program response, and the path
 * entry inside that response. If any of the three is missing, it pops the back stack and returns
 * no view. Otherwise it reads the stored plan's finished-day count and hands everything to
 * renderContent. That method lays out a scrolling detail column under a back header, with a bottom
 * button that shows loading and then runs the check-plan callback.
 */
package life.enerjoy.justfit.lanvafen.plan.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import app.boost.BoostManager
import com.bumptech.glide.f_2
import app.database.DatabaseAccess
import app.fragment.TrackedFragment
import insets.navigationBarHeight
import life.enerjoy.justfit.R
import life.enerjoy.justfit.lanvafen.appserver.body.PathConfig
import app.model.AccountInfoData
import app.model.PathInfoData
import app.plan.ui.PlanViewModel
import app.tracking.MediaHelper
import widgets.ActionButton
import widgets.BackHeader
import app.achievement.WorkoutPlanRepository
import app.actions.ActionDispatcher
import plan.detail.compose.PlanDetailLazyColumnContent

class WSPlanDetailFragment : TrackedFragment() {
    /**
     * A missing "path" argument becomes an empty string rather than null, and that empty id then
     * goes into every lookup below. NONE mode means the value is computed without locking.
     */
    private val pathId by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getString("path").orEmpty()
    }

    override fun getName2(): String {
        return "WSPlanDetailFragment"
    }

    private val viewModel: PlanViewModel by vmByActivity()
    /** The plan view model, as ActionDispatcher kind 22 (selecting a path) reads it. */
    val planViewModel: PlanViewModel get() = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Each failed lookup returns null after popBackStack, so the fragment ends up with no view
        // while navigation removes it.
        val detail = BoostManager.findRouteByPath(pathId)
        if (detail == null) {
            findNavController().popBackStack()
            return null
        }
        val programResponse = BoostManager.getProgramResponse()
        if (programResponse == null) {
            findNavController().popBackStack()
            return null
        }
        // The match is on exact path equality. If the list holds duplicate paths, the first one
        // wins.
        val pathData = programResponse.pathList.firstOrNull {
            it.path == pathId
        }
        if (pathData == null) {
            findNavController().popBackStack()
            return null
        }

        // A path with no stored plan counts as 0 finished days instead of failing.
        val planDays = DatabaseAccess.findPlan(pathData.path)?.finishDays ?: 0

        val context = requireContext()
        return f_2.s(context) {
            renderContent(
                Modifier,
                detail,
                programResponse.accountInfo,
                pathData,
                planDays,
                { findNavController().popBackStack() },
                // the check-plan click in the first commit's compiled form (ActionDispatcher 22): the path chosen, the page closed
                { ActionDispatcher(22, this@WSPlanDetailFragment, pathData)() }
            )
        }
    }

    @Composable
    fun renderContent(
        modifier: Modifier,
        detail: PathConfig,
        accountInfo: AccountInfoData,
        path: PathInfoData,
        planDays: Int,
        onBack: () -> Unit,
        onCheckPlan: () -> Unit
    ) {
        // The repository is read only on first composition, and remember keeps the value across
        // recompositions. After that, the value changes only through writes to this state, which
        // is handed to PlanDetailLazyColumnContent.
        val planTimes = remember {
            mutableStateOf(WorkoutPlanRepository.getPlanTimesPair())
        }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
        ) {
            // The pain-area text is rebuilt from accountInfo on every recomposition of this Box.
            val painText = MediaHelper.describePainAreas(accountInfo.splitPainAreas())
            // The inset is added to the column's bottom padding. For example, a 48dp navigation
            // bar gives 148dp of bottom content padding.
            val bottomInset = navigationBarHeight()

            // the bottom padding keeps the last items clear of the action button
            LazyColumn(
                modifier = Modifier
                    .padding(top = 84.dp)
                    .fillMaxSize(),
                contentPadding = PaddingValues(top = 20.dp, bottom = 100.dp + bottomInset),
                verticalArrangement = Arrangement.spacedBy(37.dp)
            ) {
                PlanDetailLazyColumnContent(detail, path, painText, accountInfo, planDays, planTimes)
            }
            // The header is declared after the column, so the Box draws it on top of the scrolled
            // items.
            BackHeader(null, onBack)

            // The flag is only ever set to true here and is never cleared in this method. The
            // button therefore stays in its loading state after the first click while onCheckPlan
            // runs.
            val isLoading = remember {
                mutableStateOf(false)
            }
            ActionButton(
                modifier = Modifier
                    .navigationBarsPadding()
                    .padding(bottom = 21.dp)
                    .align(Alignment.BottomCenter),
                text = stringResource(R.string.plan_selection_detail_check_weekly_plan2),
                loading = isLoading.value,
                clickAction = {
                    isLoading.value = true
                    onCheckPlan()
                }
            )
        }
    }
}
