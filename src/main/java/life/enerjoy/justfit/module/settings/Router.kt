package life.enerjoy.justfit.module.settings

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/**
 * Opens a dialog page from [host] (SubscriptionGateDialog's subscribe tap): [from] names the page it
 * is opened from, [params] its arguments, and [push] shows a new instance of the target dialog with
 * them in the host's fragment manager.
 */
class Router(private val host: Fragment) {
    private val arguments = Bundle()

    fun from(origin: Class<*>): Router {
        arguments.putString("KEY_ROUTER_FROM", origin.name)
        return this
    }

    fun params(vararg params: Pair<String, Any?>): Router {
        arguments.putAll(bundleOf(*params))
        return this
    }

    fun push(target: Class<out DialogFragment>) {
        val dialog = target.getDeclaredConstructor().newInstance()
        dialog.arguments = arguments
        dialog.show(host.parentFragmentManager, target.simpleName)
    }
}
