package app.nps

import actions.ComposeLambda
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.common.DateUtils
import app.dialog.BaseDialogFragment
import app.util8.AppHelpers
import app.util10.AppInstallInfo
import kotlin.collections.O_2
import lambdas.ComposableLambda
import app.preferences.SharedPrefs
import coil.request.StringFormatter
import app.util6.AppUtils

class NpsFragment : BaseDialogFragment() {
    /**
     * Created lazily on first access to this property.
     */
    private val viewModelLazy: NpsViewModel by viewModels()

    companion object {
        const val UNUSED_FLAG = 0
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        val context = requireContext()
        val content = ComposeLambda(this, 6)
        return com.bumptech.glide.f_2.s(context, ComposableLambda(401860459, content, true))
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Reading the property forces the ViewModel to exist as soon as the view is created.
        viewModelLazy.javaClass
        val instances = SharedPrefs.instances
        // Runs on every onViewCreated, including after the view is recreated, so both the flag
        // write and the event below can repeat.
        AppUtils.getStore("NPSViewModel").put("isShown", true)
        val pairs = arrayOfNulls<Pair<String, Any?>>(2)
        pairs[0] = Pair("NPSPosition", "MainPage")
        val datePattern = DateUtils.DATE_PATTERN
        // Days from first install to now; an install three days ago gives 3.
        val retentionDay = DateUtils.daysBetween(AppInstallInfo.getFirstInstallTime(), System.currentTimeMillis())
        pairs[1] = Pair("Retention_Day", retentionDay)
        // Both pair slots are filled above, so the event carries NPSPosition and Retention_Day.
        StringFormatter.logEvent("NPS_Page_View", "name", O_2.f(pairs), "NPS_Page_View")
        val message = "event: " + "NPS_Page_View"
        // The event name also goes to the crash reporter with an "event: " prefix.
        AppHelpers.getCrashlytics().a.b(message)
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
