/*
 * Shows the NPS screen as a dialog whose view is a Compose view. onCreateView wraps ComposeLambda
 * selector 6 in a ComposableLambda and returns a view that invokes it. onViewCreated runs after
 * that: it creates the view model, stores isShown and reports an NPS_Page_View event with the
 * position and the retention day.
 */
package app.nps

import app.compose.ComposeLambda
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.common.DateUtils
import app.dialog.BaseDialogFragment
import app.util10.AppInstallInfo
import M0.d0_2
import U0.ComposableLambda
import androidx.compose.runtime.currentComposer
import ui.createComposeView
import app.preferences.SharedPrefs

class NpsFragment : BaseDialogFragment() {
    /**
     * Created lazily on first access to its value (the NPS content reads it, as NpsState).
     */
    val viewModelLazy: Lazy<NpsViewModel> = viewModels()

    companion object {
        const val UNUSED_FLAG = 0
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        val context = requireContext()
        val content = ComposeLambda(this, 6)
        val lambda = ComposableLambda(401860459, content, true)
        return createComposeView(context) { lambda.invoke(currentComposer, 0) }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Reading value creates the view model now, instead of on the content's first read.
        viewModelLazy.value
        val instances = SharedPrefs.instances
        SharedPrefs.get("NPSViewModel").putBoolean("isShown", true)
        // The array is filled by index, then requireNoNulls throws if a slot is left null before
        // the map is built.
        val pairs = arrayOfNulls<Pair<String, Any?>>(2)
        pairs[0] = Pair("NPSPosition", "MainPage")
        val datePattern = DateUtils.DATE_PATTERN
        // Days from the first install time to now, as counted by DateUtils.
        val retentionDay = DateUtils.daysBetween(AppInstallInfo.getFirstInstallTime(), System.currentTimeMillis())
        pairs[1] = Pair("Retention_Day", retentionDay)
        d0_2.u("NPS_Page_View", "name", mapOf(*pairs.requireNoNulls()), "NPS_Page_View")
        val message = "event: " + "NPS_Page_View"
        i3.b_2.A().a.b(message)
    }

    override fun getName2(): String {
        return "NPS"
    }

    override fun getTheme(): Int {
        return 2132017480
    }

    override fun getWindowAnimations(): Int {
        return 2132017439
    }
}
