package purchase

import androidx.lifecycle.LifecycleOwner
import app.camera.preview.PreviewTransform
import androidx.fragment.app.FragmentManager
import app.subscribe.DiscountViewModel

/**
 * A paywall page's purchase host under the name CloseRetainFragment calls: app.camera.preview.PreviewTransform (view
 * model, child fragment manager, lifecycle owner, container id, close callback), which shows the loading and offer
 * pages of the page's DiscountViewModel in the container.
 */
fun PurchaseHost(
    viewModel: DiscountViewModel,
    fragmentManager: FragmentManager,
    owner: LifecycleOwner,
    containerId: Int,
    onClose: (Any?) -> Unit,
): PreviewTransform = PreviewTransform(viewModel, fragmentManager, owner, containerId, onClose)
