/*
 * Shows the guide screen that comes before payment. The fragment binds the shared guide layout and
 * fills its compose view with ContentBeforePayment, passing itself in so the content can reach the
 * fragment.
 */
package life.enerjoy.justfit.guide

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import databinding.GuideBinding
import app.fragment.BindingFragment
import life.enerjoy.justfit.R

class GuideBeforePaymentFragment : BindingFragment<GuideBinding>(R.layout.guide) {
    override fun getName2() = "GuideBeforePayment"
    override fun createBinding(view: View): GuideBinding = GuideBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.compose.apply {
            // This strategy frees the composition when the fragment's view is destroyed, not when
            // the fragment itself is.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { ContentBeforePayment(this@GuideBeforePaymentFragment) }
        }
    }
}
