package panel

/** The discount panel host as the activity template page names it: app.camera.preview.PreviewTransform (the offer,
 * purchase-loading and trial-loading pages shown in a container of the page, from the shared DiscountViewModel). */
typealias DiscountPanelHost = app.camera.preview.PreviewTransform
