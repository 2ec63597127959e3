/*
 * A tracked fragment with empty Compose content. On creation it logs its arguments when tag
 * logging is on. Its reporting happens in onViewCreated. There it reads a WebPageEvent from the
 * "event" argument and branches on the payload type. An Es payload is sent to TrackingHelper with
 * its parameters and logged to crashlytics. A PlainPageEvent is tracked by name through AppCore.
 */
package life.enerjoy.justfit.module.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ui.createComposeView
import core.AppCore
import app.util8.AppHelpers
import app.fragment.TrackedFragment
import app.util.Logger2
import app.config3.TagLogger
import app.profile.TrackingHelper
import app.web.Es
import web.PlainPageEvent
import app.web.WebFragmentArgument
import app.web.WebPageEvent
import kotlin.LazyThreadSafetyMode

class WebFragment : TrackedFragment() {
    /**
     * These are unsynchronized lazies, read from one thread, each built by a WebFragmentArgument
     * bound to this fragment with index 0, 1 or 2.
     */
    private val firstLazy by lazy(LazyThreadSafetyMode.NONE, WebFragmentArgument(this, 0))
    private val secondLazy by lazy(LazyThreadSafetyMode.NONE, WebFragmentArgument(this, 1))
    private val thirdLazy by lazy(LazyThreadSafetyMode.NONE, WebFragmentArgument(this, 2))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val key = arguments?.getString(KEY_REFRESH_PLAN_ON_CLOSE)
        when {
            TagLogger.enabled -> {
                // This dumps the whole arguments bundle. requireArguments needs arguments to have
                // been set when logging is on.
                requireArguments().toString().let { Logger2.logger.d(this, it) }
            }
        }
        return createComposeView(requireContext()) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (TagLogger.enabled) {
            Logger2.logger.i(this, arguments?.getParcelable<WebPageEvent>("event").toString())
        }
        // Report the page event handed over in the arguments
        val event = arguments?.getParcelable<WebPageEvent>("event") ?: return
        val tagName = event.name
        // Only the parameters event (Es) also leaves a crashlytics breadcrumb. Any other payload type is not
        // tracked.
        when (val params = event.type) {
            is Es -> {
                // The Es parameters are converted to a Map before tracking.
                TrackingHelper.trackEvent(tagName, params.params.toMap())
                AppHelpers.crashlytics.log("event: ${tagName}")
            }

            is PlainPageEvent -> {
                // A PlainPageEvent carries no parameters and leaves no crashlytics log. Other
                // payload types fall through the when with no effect.
                AppCore.trackEvent(tagName)
            }
        }
    }

    override fun getName2(): String {
        return "WebFragment"
    }

    companion object {
        /**
         * Argument key that onCreateView reads from the arguments bundle.
         */
        const val KEY_REFRESH_PLAN_ON_CLOSE = "key_refresh_plan_on_close"
    }
}
