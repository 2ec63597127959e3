// Hands on to view lookups of two libraries merged under one name: ViewBindings.findChildViewById (viewbinding) and Facebook's AppEventUtility.getRootView.
package app.views

import android.app.Activity
import android.view.View
import androidx.viewbinding.ViewBindings
import com.facebook.appevents.internal.AppEventUtility

object ViewLookup {
    @JvmStatic
    fun findChildViewById(view: View, id: Int): View? = ViewBindings.findChildViewById<View>(view, id)

    @JvmStatic
    fun rootView(activity: Activity?): View? = if (activity == null) null else AppEventUtility.getRootView(activity)
}
