package app.review3

import M0.callComposable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import life.enerjoy.justfit.R

/** The share page's pieces that the page's lambdas call in compiled form (composer and changed flags last). */
object ShareScreenComponents {
    /** The review tips the share page lists (ContentRenderer kind 1 shows entry index % size). */
    @JvmStatic
    val tipItems: List<TrustpilotReviewRes> = listOf(
        TrustpilotReviewRes(R.string.review_tip_body_1, R.string.review_tip_author_1),
        TrustpilotReviewRes(R.string.review_tip_body_2, R.string.review_tip_author_2),
        TrustpilotReviewRes(R.string.review_tip_body_3, R.string.review_tip_author_3),
    )

    /** One review tip: its body text over its author line (both string resources of [tip]). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun TipItem(tip: TrustpilotReviewRes, composer: Composer, changed: Int) = composer.callComposable {
        Column(Modifier.padding(horizontal = 20.dp, vertical = 10.dp)) {
            Text(stringResource(tip.bodyRes), fontSize = 15.sp)
            Text(stringResource(tip.authorRes), Modifier.padding(top = 6.dp), fontSize = 13.sp)
        }
    }
}
