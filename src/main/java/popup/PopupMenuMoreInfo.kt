package popup

/**
 * The offer-page host under the name the plan detail page creates it by (MyPlanDetailFragment: the page's
 * DiscountViewModel, child fragment manager, view lifecycle owner, container id and no close callback):
 * app.camera.preview.PreviewTransform, which shows the view model's offer and loading pages in that container,
 * as MainFragment's bottom tabs do with the same arguments.
 */
typealias PopupMenuMoreInfo = app.camera.preview.PreviewTransform
