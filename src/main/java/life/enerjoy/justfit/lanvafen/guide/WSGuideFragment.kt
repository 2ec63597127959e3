/*
 * Hosts a guide screen built from the default program path. It falls back to the training
 * destination when any of the data it needs is missing. onCreateView resolves the path, route,
 * program response and path data in turn, and returns no view if any step fails. onViewCreated
 * then pre-downloads the route's benefit resources into a cache folder and forwards the view
 * model's events to the logger. Navigation to training either asks it to start at once (from the
 * screen's callback) or not (fallbacks and the morning alert flag in onResume).
 */
package life.enerjoy.justfit.lanvafen.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.boost.BoostManager
import com.bumptech.glide.f_2
import debug.TAG_LOG
import download.Downloader
import app.fragment.TrackedFragment
import java.io.File
import life.enerjoy.justfit.R
import app.guide4.AppLogger
import onboarding.BodyProfileViewModel
import app.startup.BaseApplication
import app.bridelix.animation.FourMinAlertManager

class WSGuideFragment: TrackedFragment() {
    val viewModel: BodyProfileViewModel by viewModels()

    override fun getName2() = "WSGuideFragment"

    /**
     * Each lookup depends on the one before it. The first null navigates to training without
     * auto-start and returns null, so the fragment shows no view of its own.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val defaultPath = BoostManager.selectDefaultPath() ?: run {
            navigateToTraining(false)
            return null
        }
        val defaultRoute = BoostManager.findRouteByPath(defaultPath.path) ?: run {
            navigateToTraining(false)
            return null
        }
        val programResponse = BoostManager.getProgramResponse() ?: run {
            navigateToTraining(false)
            return null
        }
        val defaultPathData = programResponse.pathList.firstOrNull { it.path == defaultPath.path } ?: run {
            navigateToTraining(false)
            return null
        }
        return f_2.s(requireContext()) {
            WSGuideScreen(defaultRoute, defaultPathData, programResponse) {
                this@WSGuideFragment.navigateToTraining(true)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before navigating, so a later resume does not navigate to training a
        // second time.
        if (FourMinAlertManager.morningAlertChecked) {
            FourMinAlertManager.morningAlertChecked = false
            this@WSGuideFragment.navigateToTraining(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment framework calls onViewCreated only when onCreateView returned a view, so
        // this runs only after all four lookups succeeded. The path and route are still looked up
        // again here.
        val defaultPath = BoostManager.selectDefaultPath()
        if (defaultPath != null) {
            val defaultRoute = defaultPath.path?.let { BoostManager.findRouteByPath(it) }
            if (defaultRoute != null) {
                // Prefetch the benefit resources into the cache directory
                defaultRoute.onboardingControl?.benefits?.forEach {
                    val url = it.url

                    val resFileName = try {
                        url.substring(url.lastIndexOf("/") + 1)
                    } catch (e: Exception) {
                        if (TAG_LOG) {
                            AppLogger.logException(e)
                        }
                        return@forEach
                    }

                    val path = BaseApplication.instance.cacheDir.path + "/ws_resources"
                    val sp = "$path/$resFileName"
                    // A file that is already cached is skipped, so each resource is downloaded at
                    // most once per cache lifetime. The directory is created only when a download
                    // is needed.
                    if (File(sp).exists()) {
                        return@forEach
                    } else {
                        val dirFile = File(path)
                        if (!dirFile.exists()) {
                            dirFile.mkdirs()
                        }
                    }

                    Downloader.download(url, sp, "") {
                    }
                }
            }
        }

        viewModel.eventLog.observe(viewLifecycleOwner) {
            AppLogger.logEvent(it, tag = viewModel.log)
        }
    }

    fun navigateToTraining(startTrainingImmediately : Boolean) {
        val navController = findNavController()

        // The destination gets the argument "operate" = "startTraining" only when training should
        // start immediately. Otherwise no arguments are passed.
        f_2.K(navController, R.id.training, if (startTrainingImmediately) bundleOf("operate" to "startTraining") else null)
    }
}
