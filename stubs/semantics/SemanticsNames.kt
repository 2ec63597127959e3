// Library names: Compose ui's semantics classes (SemanticsPropertyReceiver, SemanticsNode) under the renamed package semantics; SemanticsUtils.isHidden stands in for the internal SemanticsNode.isHidden.
package semantics

typealias SemanticsNode = androidx.compose.ui.semantics.SemanticsNode

/** SemanticsNode.isHidden is internal to Compose UI: a node that is not placed shows nothing. */
object SemanticsUtils {
    fun isHidden(node: androidx.compose.ui.semantics.SemanticsNode): Boolean = !node.layoutInfo.isPlaced
}

/** Modifier.semantics with its block as a plain Function1 (app.activitytemplate.ActivityTemplateFragment2). */
typealias SemanticsModifiers = app.semantics.SemanticsModifiers

/** The same Modifier.semantics under the name app.guide3.ConstrainedBoxContent calls (withSemantics). */
object ModifierClipKt {
    @JvmStatic fun withSemantics(modifier: androidx.compose.ui.Modifier, properties: Function1<*, *>) =
        app.semantics.SemanticsModifiers.semantics(modifier, properties)
}
