package cancel

import androidx.lifecycle.LifecycleOwner
import app.camera.preview.PreviewTransform
import androidx.fragment.app.FragmentManager
import app.subscribe.DiscountViewModel

/**
 * The guide paywall's offer host under the name SubscribeGuideFragment calls: app.camera.preview.PreviewTransform (view
 * model, child fragment manager, lifecycle owner, container id, close callback), as MainFragment, WorkoutActivity and
 * the retain pages (purchase.PurchaseHost) make it. It shows the offer pages that the activity's DiscountViewModel asks
 * for (showOfferIdCard: the paywall's own DirectIAP close) and its purchase loading pages in the paywall's container.
 */
fun CancelDialogController(
    viewModel: DiscountViewModel,
    fragmentManager: FragmentManager,
    owner: LifecycleOwner,
    containerId: Int,
    onClose: (Any?) -> Unit,
): PreviewTransform = PreviewTransform(viewModel, fragmentManager, owner, containerId, onClose)
