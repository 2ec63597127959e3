/*
 * Click handler for the my-plan page: kind 0 selects the Profile tab through the main view model,
 * and any other kind passes the settings action to f_2.J and logs a setting-click event.
 */
package app.lambdas2

import android.view.View
import life.enerjoy.justfit.R
import app.profile.TrackingHelper
import app.main.tab.TabType
import app.ui2.ComposeUtils2

class MyPlanClickListener(private val fragment: MyPlanFragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> fragment.mainViewModel.selectTab(TabType.Profile, "")
            else -> {
                com.bumptech.glide.f_2.J(ComposeUtils2.findNavController(fragment), R.id.action_myPlan_to_setting)
                TrackingHelper.trackEvent("MainPage_Setting_Click", null)
            }
        }
    }
}
