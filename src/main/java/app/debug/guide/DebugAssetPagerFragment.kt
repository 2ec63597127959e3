/*
 * Pages through a fixed list of Lottie JSON asset paths, one full-screen animation at a time, with
 * Previous and Next buttons. onCreateView builds the path list and hands it to the
 * ComposeAssetPage composable. That composable keeps the page index as remembered Compose state.
 * From the index it derives the asset name and its image folder, which go to AssetLottie. Each
 * button tap changes the index, and Compose then redraws the page with the new asset.
 */
package app.debug.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dialog.BaseDialogFragment as BaseFragment
import app.ui.helpers.AssetLottie
import app.style.AppTextStyles

class DebugAssetPagerFragment : BaseFragment() {

    override fun getTheme(): Int {
        return 2132017482
    }

    override fun getWindowAnimations(): Int {
        return 2132017476
    }

    /**
     * Fixed label this dialog gives for itself; it differs from the class name.
     */
    override fun getName2(): String {
        return "DebugLottieSvg"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?,
    ): View {
        // The order of this list is the paging order; it holds 45 paths, so the first page shows
        // "1 / 45". Every path starts with "assets/", which ComposeAssetPage strips off.
        val assetList = listOf(
            "assets/Jsons/Guide/GuideAbdominalChanges/data.json",
            "assets/Jsons/Guide/GuideFireworks/data.json",
            "assets/Jsons/Guide/getPlan_curve_rise_imperial/data.json",
            "assets/Jsons/Guide/goal_curve_rise_2/data.json",
            "assets/Jsons/Guide/goal_curve_decline_1/data.json",
            "assets/Jsons/Guide/Plan/guide_curve_keep.json",
            "assets/Jsons/Guide/Plan/CreatingPlan/data.json",
            "assets/Jsons/Guide/Plan/loading_to_success.json",
            "assets/Jsons/Guide/GuidePraise/data.json",
            "assets/Jsons/Guide/getPlan_curve_decline_imperial/data.json",
            "assets/Jsons/Guide/guide_weight_efficiency/data.json",
            "assets/Jsons/Guide/Question/guide_unifiedStyle_bodyType_male.json",
            "assets/Jsons/Guide/Question/guide_unifiedStyle_bodyType_female.json",
            "assets/Jsons/Guide/Question/guide_question_activityLevel_4.json",
            "assets/Jsons/Guide/Question/guide_question_activityLevel_3.json",
            "assets/Jsons/Guide/Question/guide_justfit_users_avatar.json",
            "assets/Jsons/Guide/Question/guide_question_fitnessLevel.json",
            "assets/Jsons/Guide/Question/guide_question_activityLevel_2.json",
            "assets/Jsons/Guide/Question/guide_question_activityLevel_1.json",
            "assets/Jsons/Guide/Question/guide_question_welcome.json",
            "assets/Jsons/Guide/guide_transition_part/data.json",
            "assets/Jsons/Guide/getPlan_curve_rise/data.json",
            "assets/Jsons/Guide/getPlan_curve_decline/data.json",
            "assets/Jsons/Guide/goal_curve_rise_1/data.json",
            "assets/Jsons/Guide/guide_summer_body_contrast/data.json",
            "assets/Jsons/Guide/goal_curve_decline_2/data.json",
            "assets/Jsons/Heart/Lottie/demo/data.json",
            "assets/Jsons/Heart/Lottie/ready/data.json",
            "assets/Jsons/Heart/Lottie/beat/data.json",
            "assets/Jsons/Heart/Lottie/electrocardiogram/data.json",
            "assets/Jsons/price_change_top/data.json",
            "assets/Lotties/Payment/Subscribe_Loading/data.json",
            "assets/Lotties/Payment/Subscribe_LuckyDraw_57/data.json",
            "assets/Lotties/Sticker/GetSticker/data.json",
            "assets/Lotties/Sticker/GotSticker/data.json",
            "assets/Lotties/Subscribe/LoadingButton/data.json",
            "assets/Lotties/Activities/Hand/data.json",
            "assets/Lotties/Activities/GuideSecond/data.json",
            "assets/Lotties/Activities/GuideFirst/data.json",
            "assets/Lotties/Activities/Bot/data.json",
            "assets/Lotties/Workout/Workout_ClockIn_Star/data.json",
            "assets/Lotties/Workout/Workout_ClockIn_Fireworks/data.json",
            "assets/Lotties/Workout/Workout_Done_Ribbon/data.json",
            "assets/Lotties/Onboarding/onboarding_step_done.json",
            "assets/Lotties/Onboarding/onboarding_welcome_emoji.json",
        )
        return com.bumptech.glide.f_2.s(requireContext()) {
            ComposeAssetPage(modifier = Modifier, assetList)
        }
    }

    /**
     * The caller supplies the list, and it must not be empty. The first composition reads
     * assetList[0], and the buttons only keep the index within 0..lastIndex when they move it.
     */
    @Composable
    fun ComposeAssetPage(
        modifier: Modifier = Modifier,
        assetList: List<String>,
    ) {
        // remember keeps the index across recompositions, and the state object makes any change to
        // it trigger one. The index restarts at 0 when the composable leaves the composition.
        var currentIndex by remember { mutableIntStateOf(0) }

        // Derive current values from the index.
        val currentAssetPath = assetList[currentIndex]
        // Path relative to the assets folder, without the leading "assets/"
        val assetName = currentAssetPath.substringAfter("/")
        // For "assets/Jsons/Guide/GuidePraise/data.json" the name is
        // "Jsons/Guide/GuidePraise/data.json" and the folder is "Jsons/Guide/GuidePraise/images".
        // For "assets/Jsons/Guide/Question/guide_question_welcome.json" the "/Question/" test
        // picks "Jsons/Guide/Question/GuideQuestion" instead.
        val iconDir = assetName.substringBeforeLast("/") +
                if (assetName.contains("/Question/")) "/GuideQuestion" else "/images"

        Column(
            modifier = modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.1f))
        ) {
            // weight(1f) gives the animation whatever height is left after the two labels and the
            // button row. It is passed Int.MAX_VALUE as its iteration count.
            AssetLottie(
                Modifier
                    .statusBarsPadding()
                    .padding(16.dp)
                    .weight(1f)
                    .fillMaxWidth(),
                assetName,
                iconDir,
                iterations = Int.MAX_VALUE,
            )

            // The counter is 1-based, so index 0 displays as 1.
            Text(
                text = "Current index: ${currentIndex + 1} / ${assetList.size}",
                modifier = Modifier.align(Alignment.CenterHorizontally),
                style = AppTextStyles.labelStyle.copy(color = Color.White, fontSize = 20.sp),
            )

            Text(
                text = assetName,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(16.dp),
                style = AppTextStyles.labelStyle.copy(color = Color.White, fontSize = 20.sp),
            )

            Row(
                modifier = Modifier
                    .navigationBarsPadding()
                    .padding(16.dp)
                    .padding(bottom = 24.dp)
            ) {
                // Both buttons take weight(1f), so they split the row width equally around the 16
                // dp spacer.
                Text(
                    text = "Previous",
                    modifier = Modifier
                        .weight(1f)
                        .background(Color.Black, RoundedCornerShape(16.dp))
                        .padding(horizontal = 24.dp, vertical = 12.dp)
                        .clickable {
                            // Stops at the first asset instead of wrapping; this guard is what
                            // keeps assetList[currentIndex] from going below 0.
                            if (currentIndex <= 0) return@clickable
                            currentIndex -= 1
                        },
                    style = AppTextStyles.buttonStyle.copy(
                        color = Color.White,
                        fontSize = 20.sp,
                        textAlign = TextAlign.Center,
                    ),
                )

                Spacer(Modifier.width(16.dp))

                Text(
                    text = "Next",
                    modifier = Modifier
                        .weight(1f)
                        .background(Color.Black, RoundedCornerShape(16.dp))
                        .padding(horizontal = 24.dp, vertical = 12.dp)
                        .clickable {
                            // Stops at the last asset instead of wrapping, so the index never
                            // passes lastIndex.
                            if (currentIndex >= assetList.lastIndex) return@clickable
                            currentIndex += 1
                        },
                    style = AppTextStyles.buttonStyle.copy(
                        color = Color.White,
                        fontSize = 20.sp,
                        textAlign = TextAlign.Center,
                    ),
                )
            }
        }
    }
}
