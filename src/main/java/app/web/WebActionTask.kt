/*
 * A Runnable that JsBridge posts to the main handler to perform navigation requested by a page,
 * using the bridge's context or NavController. kind 0 treats value as a feedback page name, and
 * any other kind treats it as a URL for in-app navigation.
 */
package app.web

import com.bumptech.glide.f_2
import life.enerjoy.justfit.module.profile.web.FeedbackWebActivity
import app.util9.AppUtils
import utils.SharedUtils

class WebActionTask(val bridge: JsBridge, val value: String, val kind: Int) : Runnable {
    override fun run() {
        // kind 0 opens a feedback page, any other kind opens an in-app link
        when (kind) {
            0 -> {
                val c = bridge.context ?: return
                // Only helpCenter and feedback are handled; any other value, or a null context,
                // does nothing.
                when (value) {
                    "helpCenter" -> FeedbackWebActivity.start(
                        context = c,
                        title = AppUtils.getLocalizedString(2131953163),
                        url = "https://support.example/hc/en-us"
                    )
                    "feedback" -> FeedbackWebActivity.start(
                        context = c,
                        title = AppUtils.getLocalizedString(2131953163),
                        url = "https://support.example/hc/en-us/requests/new"
                    )
                }
            }
            else -> bridge.host?.let {
                // Passes value as the url argument and an empty-titled TitleBar as topStyle; this
                // is skipped when host is null.
                f_2.K(
                    it,
                    2131361996,
                    SharedUtils.toBundle(
                        "url" to value,
                        "topStyle" to TitleBar("")
                    )
                )
            }
        }
    }
}
