package app.textlinks

/** A text's onTextLayout when the caller gives none (kind 5): does nothing. */
class NoOpLinkHandler(@JvmField val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(layout: Any?) {}
}
