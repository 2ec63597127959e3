/*
 * A dialog fragment with empty Compose content, styled with the dialog theme and a
 * slide-from-bottom window animation. Its work happens in onViewCreated. There it reads a
 * WebPageEvent from the "event" argument and reports it. An Es payload goes to TrackingHelper with
 * its parameters as a map and also leaves a crashlytics log line. A PlainPageEvent is tracked by
 * name alone through AppCore.
 */
package life.enerjoy.justfit.module.web

import ui.createComposeView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import core.AppCore
import app.util8.AppHelpers
import app.dialog.BaseDialogFragment
import life.enerjoy.justfit.R
import app.util.Logger2
import app.config3.TagLogger
import app.profile.TrackingHelper
import app.web.Es
import web.PlainPageEvent
import app.web.WebDialogArgument
import app.web.WebPageEvent
import kotlin.LazyThreadSafetyMode

class WebDialog : BaseDialogFragment() {

    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so these must be first read from a single
     * thread. Each initializer is a WebDialogArgument bound to this dialog with index 0, 1 or 2.
     */
    val firstLazy by lazy(LazyThreadSafetyMode.NONE, WebDialogArgument(this, 0))
    val secondLazy by lazy(LazyThreadSafetyMode.NONE, WebDialogArgument(this, 1))
    val thirdLazy by lazy(LazyThreadSafetyMode.NONE, WebDialogArgument(this, 2))

    override fun getTheme(): Int {
        return R.style.DialogTheme
    }

    override fun getWindowAnimations(): Int {
        return R.style.GuidesFromBottomAnimation
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createComposeView(requireContext()) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The argument lookup for logging runs only when tag logging is on.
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
                // The parameters are copied into a Map for the tracking call.
                TrackingHelper.trackEvent(tagName, params.params.toMap())
                AppHelpers.crashlytics.log("event: $tagName")
            }

            is PlainPageEvent -> {
                // Payloads that are neither Es nor PlainPageEvent match no branch and are silently
                // ignored.
                AppCore.trackEvent(tagName)
            }
        }
    }

    override fun getName2(): String {
        return "WebFragment"
    }

    companion object {
        const val defaultFlag = 0
    }
}
