/*
 * Shows every achievement group in a full-screen dialog whose data comes from a HomeViewModel
 * shared with the parent fragment. onCreateView logs a view event, then hosts renderContent in a
 * Compose view. renderContent collects the view model's state, draws a header with a dismiss icon,
 * and passes the groups through AchievementListContent into a LazyColumn. Item and spacing sizes
 * are derived from the display width, so icons scale with the screen.
 */
package achievements.ui

import ui.createComposeView
import life.enerjoy.justfit.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import app.achievement.ui.AchievementRecord
import app.dialog.BaseDialogFragment
import app.style.AppTextStyles
import app.ui.helpers.clickableItem
import app.config4.ResourceHelper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import core.AppCore

class AchievementAllFragment : BaseDialogFragment() {

    /**
     * The view model is scoped to the parent fragment, so the dialog reads the same instance the
     * parent holds; requireParentFragment throws if this fragment is not shown as a child
     * fragment.
     */
    private val viewModel: HomeViewModel by viewModels({ requireParentFragment() })

    override fun getName2() = "AchievementAll"

    override fun isFullScreen() = true

    override fun getTheme() = R.style.Dialog

    @Composable
    fun renderContent(

        onClick: (AchievementRecord) -> Unit,

        ) {
        // Collecting as State makes the list recompose whenever uiState emits.
        val uiState = viewModel.uiState.collectAsState()

        Column(
            modifier = Modifier.fillMaxSize()
                .background(Color.White)
                .statusBarsPadding()
                .navigationBarsPadding()
        ) {

            Box(
                modifier = Modifier.padding(top = 10.dp).fillMaxWidth()
            ) {

                // Tapping this icon closes the dialog.
                Image(
                    painter = painterResource(2131231688),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.CenterStart)
                        .padding(start = 20.dp)
                        .clickableItem(onClick = { dismiss() })
                        .size(33.dp)
                )

                Text(
                    text = stringResource(R.string.fitness_labels_header),
                    style = AppTextStyles.primary.copy(color = Color.Black, fontSize = 15.sp),
                    modifier = Modifier.align(Alignment.Center)
                )

            }

            // Pixels per dp, used to turn screen-width fractions into dp sizes
            val density = with(LocalDensity.current) { 1.dp.toPx() }
            // Converts a share of the display width into dp. With a 1080-pixel display at density
            // 3, 1080 × 0.293 / 3 ≈ 105.5 dp per item.
            val itemWidth = (ResourceHelper.getDisplayWidth() * 0.293 / density).toFloat().dp
            // The same display gives 1080 × 0.027 / 3 ≈ 9.7 dp.
            val spacing = (ResourceHelper.getDisplayWidth() * 0.027 / density).toFloat().dp

            // spacing goes in as headerSpacing and itemWidth as itemSpacing, which AchievementItem
            // uses as its icon size and maximum text width.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(top = 40.dp),
                content = AchievementListContent(uiState as State<List<AchievementAllData>>, spacing, itemWidth, onClick)
            )

        }

    }

    override fun onCreateView(

        inflater: LayoutInflater,

        container: ViewGroup?,
        savedInstanceState: Bundle?,

        ): View {

        // Both the analytics event and the Crashlytics breadcrumb are recorded every time the view
        // is created, including after recreation.
        AppCore.trackEvent("profile_achievementpage_view")

        "event: Profile_AchievementPage_View".also {
            FirebaseCrashlytics.getInstance().log(it)
        }

        return createComposeView(requireContext()) {

            // The click handler is empty, so tapping an achievement icon here has no effect.
            renderContent(

                onClick = { },

            )

        }

    }

}
