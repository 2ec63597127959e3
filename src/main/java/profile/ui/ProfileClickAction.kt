/*
 * Acts as a no-argument click callback that navigates or opens a web page from a ComposeView,
 * choosing the path by an integer type fixed at construction. The two secondary constructors
 * differ only in parameter order, giving type 0 or 1; other types come through the primary
 * constructor. Navigation uses ProfileItemDelegate.navigateToProfile or the nav controller found
 * from the view.
 */
package profile.ui

import account.AccountManager
import account.LoginState
import androidx.compose.ui.platform.ComposeView
import com.bumptech.glide.f_2
import life.enerjoy.justfit.R
import life.enerjoy.justfit.module.profile.web.ProfileWebActivity
import navigation.NavigationUtils
import app.util9.AppUtils as AppStrings

class ProfileClickAction(val composeView: ComposeView, val type: Int) : () -> Unit {

    /**
     * Delegate first gives type 0, which always goes to the profile screen.
     */
    constructor(delegate: ProfileItemDelegate, composeView: ComposeView) : this(composeView, 0)

    /**
     * View first gives type 1: edit profile when logged in, otherwise the profile screen.
     */
    constructor(composeView: ComposeView, delegate: ProfileItemDelegate) : this(composeView, 1)

    override fun invoke() {
        when (type) {
            0 -> ProfileItemDelegate.navigateToProfile(composeView)
            1 -> {
                if (AccountManager.loginStatus.value == LoginState.Login) {
                    f_2.J(
                        NavigationUtils.findNavController(composeView),
                        R.id.action_dashboard_to_edit_profile
                    )
                } else {
                    ProfileItemDelegate.navigateToProfile(composeView)
                }
            }
            // These eight values open one web page pair; every other value, such as 3 or 5, takes
            // the else branch's pair.
            2, 4, 6, 9, 10, 12, 14, 16 -> {
                val context = composeView.context
                ProfileWebActivity.start(
                    context,
                    AppStrings.getString(2131953171),
                    AppStrings.getString(2131953004)
                )
            }
            else -> {
                val context = composeView.context
                ProfileWebActivity.start(
                    context,
                    AppStrings.getString(2131953166),
                    AppStrings.getString(2131953003)
                )
            }
        }
    }
}
