package app.activitytemplate

/** The template popup's close box click (TemplateCardContent): runs the onClick it was handed. */
class CloseClickLambda(val onClick: () -> Unit) : () -> Unit {
    override fun invoke() = onClick()
}
