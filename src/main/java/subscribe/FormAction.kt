package subscribe

/**
 * The guide paywall's content switch as its sections take it (app.ui.layout.BoxConstraintsContent's stateHolder,
 * LoginScreenInvoker's 13th argument): the guide's ComposeLambda 22 hands the same slot the remote
 * "content_change_style" value, app.subscribe.ContentChangeStyle.
 */
typealias FormAction = app.subscribe.ContentChangeStyle
