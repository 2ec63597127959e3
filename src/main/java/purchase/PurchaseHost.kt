package purchase

/**
 * A paywall page's purchase host under the name CloseRetainFragment uses: app.camera.preview.PreviewTransform's
 * (view model, child fragment manager, lifecycle owner, container id, close callback) form, which shows the loading
 * and offer pages of the page's DiscountViewModel in the container.
 */
typealias PurchaseHost = app.camera.preview.PreviewTransform
