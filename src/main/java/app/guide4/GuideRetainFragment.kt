package app.guide4

import app.fragment.TrackedFragment
import app.subscribe.DiscountViewModel
import app.viewmodel.ViewModelDelegate

/**
 * The guide's retain offer (GuideClickListener, GuideActionHandler2 type 0, SwitchingFunction1 kind 26): its discount view
 * model is the activity's, as GuideFragmentProvider gives it. The first commit holds no layout or route for its screen.
 */
class GuideRetainFragment : TrackedFragment() {

    val viewModelDelegate = ViewModelDelegate(
        DiscountViewModel::class,
        GuideFragmentProvider(this, 0), GuideFragmentProvider(this, 2), GuideFragmentProvider(this, 1))

    override fun getName2(): String = "GuideRetain"
}
