/*
 * Handles taps on a profile item, with the action fixed by the actionType given at construction.
 * Type 0 passes the holder's item view and the action_home_to_main id to a helper. Any other type
 * logs a feedback click and a help-center event that carries the user's paid asset status and VIP
 * flag. It then starts FeedbackWebActivity with a localized title and a help-center address as
 * extras.
 */
package profile.ui

import android.content.Intent
import android.view.View
import app.billing4.BillingFacade
import app.guide4.AppLogger
import app.util9.AppUtils
import life.enerjoy.justfit.R
import life.enerjoy.justfit.module.profile.web.FeedbackWebActivity

class ProfileActionClickListener(
    val holder: ProfileBannerViewHolder,
    val actionType: Int,
): View.OnClickListener {
    override fun onClick(view: View) {
        when(actionType) {
            0 -> {
                com.bumptech.glide.f_2.J(V8.b_2.D(holder.itemView), R.id.action_home_to_main)
            }
            else -> {
                AppLogger.logEvent("Feedback_Click", mapOf("FeedbackEntrance" to "Profile"))
                AppLogger.logEvent("Support_HelpCenter_Clicked", mapOf(
                    "timing" to "profile",
                    "AssetStatus" to BillingFacade.paidUserType().assetStatus,
                    "if_active" to BillingFacade.isVip(),
                ))
                val context = holder.itemView.context
                val s = AppUtils.getLocalizedString(R.string.body_35)
                val intent = Intent(context, FeedbackWebActivity::class.java)
                intent.putExtra("EXTRA_TITLE", s)
                intent.putExtra("EXTRA_URL", "https://helpcenter.example/hc/en-us")
                context.startActivity(intent)
            }
        }
    }
}
