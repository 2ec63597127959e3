package platform

import android.view.View

/** Tags that the app keeps on views. */
object ViewTags {
    /**
     * What the view's composition tag (id 2131362027) holds: MultiStateSuspendLambda kind 13 clears
     * the tag when it still points at its recompose host.
     */
    fun compositionOwner(view: View): Any? = view.getTag(2131362027)
}
