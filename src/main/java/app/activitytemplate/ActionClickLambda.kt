package app.activitytemplate

/** The template popup's action button click (TemplateCardContent): runs the onAction it was handed. */
class ActionClickLambda(val onAction: () -> Unit) : () -> Unit {
    override fun invoke() = onAction()
}
