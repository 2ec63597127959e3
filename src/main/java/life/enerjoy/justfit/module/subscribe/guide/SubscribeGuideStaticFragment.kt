/*
 * Shows the guide paywall's still hint as a Compose view. HintContent stacks the close mark, one
 * bold centred line per STEPS entry and the step 6 picture in a scrolling column. The close mark
 * calls onClose, which may post an offer to the activity's DiscountViewModel and then leaves
 * through the nav controller. The back handler installed in HintContent swallows the back key.
 */
package life.enerjoy.justfit.module.subscribe.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.j
import androidx.navigation.fragment.findNavController
import app.billing.SharedUtils
import app.fragment.TrackedFragment
import app.home.loader.StringRepository
import app.placement.InAppPlacement
import app.subscribe.DiscountViewModel
import app.subscribe.PromoHelper
import app.ui.theme.AppColors
import life.enerjoy.justfit.R
import ui.createComposeView

/**
 * The guide paywall's hint without the video (SubscribeGuideFragment.showGuideHint, action_to_subscribe_guide_hint_static:
 * every extra timing but "Video"): the video hint's step texts in their order and its step 6 picture, still, under a close.
 * The close does what the video hint's close does (profile.ui.CallbackDispatcher 20): the guide-close offer, then the
 * main tabs (0x7f0a0090). Back does nothing here, as on the video hint.
 */
class SubscribeGuideStaticFragment : TrackedFragment() {
    /**
     * Scoped to the activity, so the offer posted here goes to the same DiscountViewModel that the
     * activity's other pages use.
     */
    val viewModel by activityViewModels<DiscountViewModel>()

    override fun getName2(): String = "SubscribeGuideStatic"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createComposeView(requireContext()) { HintContent() }

    fun onClose() {
        // A null style means no offer is posted; the navigation below runs in either case.
        val gd = PromoHelper.guideCloseStyle()
        // The triple carries true, the close style and the GuideClickedClose placement.
        if (gd != null) viewModel.showOfferIdCard.j(Triple(true, gd, InAppPlacement.GuideClickedClose))
        com.bumptech.glide.f_2.J(findNavController(), R.id.callback_dispatcher_invoke_2)
    }

    @Composable
    private fun HintContent() {
        // The empty action still takes the back press, so the press is consumed and the page
        // stays.
        SharedUtils.composeBackHandler(action = {})
        // The background comes before systemBarsPadding, so the colour fills behind the system
        // bars while the content stays inside them. Scrolling comes before the 24dp padding, so
        // the padding scrolls with the content.
        Column(
            Modifier.fillMaxSize().background(AppColors.background).systemBarsPadding().verticalScroll(rememberScrollState()).padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // clickable sits outside the 8dp padding, so the padding enlarges the close mark's tap
            // area.
            Text("\u00D7", Modifier.align(Alignment.End).clickable { onClose() }.padding(8.dp), color = AppColors.textColor, fontSize = 24.sp)
            // the video's steps 1-7 (its texts, two string resources as one where it combines them): step 4 a title and four texts
            for (ids in STEPS) {
                // The strings of one entry are joined with no separator, so a two-resource entry
                // reads as one line.
                Text(ids.map { stringResource(it) }.joinToString(""), Modifier.fillMaxWidth(), color = AppColors.textColor,
                    fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
            }
            // The picture has no content description.
            Image(painterResource(stepSixPicture()), null, Modifier.fillMaxWidth())
        }
    }

    /** The step 6 picture in the app's language, as the video hint picks it. */
    private fun stepSixPicture(): Int = when (StringRepository.getCurrentLanguage().ordinal) {
        // Keyed on the ordinal of the current language; ordinals 0, 1 and any above 10 get the
        // step6_2 picture.
        2 -> R.drawable.subscribe_guide_video_render_step6_9
        3 -> R.drawable.subscribe_guide_video_render_step6_10
        4 -> R.drawable.subscribe_guide_video_render_step6
        5 -> R.drawable.subscribe_guide_video_render_step6_6
        6 -> R.drawable.subscribe_guide_video_render_step6_7
        7 -> R.drawable.subscribe_guide_video_render_step6_5
        8 -> R.drawable.subscribe_guide_video_render_step6_3
        9 -> R.drawable.subscribe_guide_video_render_step6_8
        10 -> R.drawable.subscribe_guide_video_render_step6_4
        else -> R.drawable.subscribe_guide_video_render_step6_2
    }

    private companion object {
        /**
         * Eleven entries, shown in list order rather than in the resource names' order: str8 comes
         * before str6_2, str7_2 and str5_2.
         */
        val STEPS = listOf(
            listOf(R.string.subscribe_guide_video_str1), listOf(R.string.subscribe_guide_video_str2),
            listOf(R.string.subscribe_guide_video_str3), listOf(R.string.subscribe_guide_video_str4, R.string.subscribe_guide_video_str4_2),
            listOf(R.string.subscribe_guide_video_str5), listOf(R.string.subscribe_guide_video_str6),
            listOf(R.string.subscribe_guide_video_str7), listOf(R.string.subscribe_guide_video_str8),
            listOf(R.string.subscribe_guide_video_str6_2, R.string.subscribe_guide_video_str6_3),
            listOf(R.string.subscribe_guide_video_str7_2, R.string.subscribe_guide_video_str7_3),
            listOf(R.string.subscribe_guide_video_str5_2, R.string.subscribe_guide_video_str5_3),
        )
    }
}
