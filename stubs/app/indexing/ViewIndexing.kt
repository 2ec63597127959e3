// Library names and stand-ins: Facebook's codeless ViewHierarchy (children and text of a view) and its
// suggested-events listener bookkeeping (ViewOnClickListener.attachListener and its attached-views set are
// Kotlin-internal in facebook-core): the views that got a suggested-event listener, by hash.
package app.indexing

import android.view.View
import com.facebook.appevents.codeless.internal.ViewHierarchy

object ViewTreeUtils {
    @JvmStatic fun childViewsOf(view: View): List<View> = ViewHierarchy.getChildrenOfView(view)
    @JvmStatic fun textOf(view: View): String = ViewHierarchy.getTextOfView(view)
}

object ViewIndexRegistry {
    @JvmField val trackedKeys: MutableSet<Int> = HashSet()
}

object ViewListenerBinder {
    /** Marks the view as bound once (the stand-in has no event model to predict clicks with). */
    @JvmStatic fun bind(view: View, rootView: View, activityName: String) {
        ViewIndexRegistry.trackedKeys.add(view.hashCode())
    }
}
