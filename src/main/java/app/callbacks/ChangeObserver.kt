/*
 * Adapts a single LiveData Observer to several unrelated callbacks, choosing one by the `kind`
 * fixed at construction. Each value that `onChanged` receives is cast to the type that branch
 * expects and forwarded to `target`, which is cast the same way. Some branches forward the value
 * unchanged, and others launch work in the target's `viewModelScope` or read a file first. A
 * `target` or value of the wrong type for the chosen `kind` fails with a ClassCastException on the
 * first change.
 */
package app.callbacks

import androidx.lifecycle.Observer
import androidx.lifecycle.j
import androidx.lifecycle.k
import androidx.lifecycle.viewModelScope
import app.activities3.StatsViewModel
import app.background.OnboardingViewModel
import app.background.ResultSyncLambda
import app.coroutine.context.DelayUtils
import app.dispatch5.ChannelSink
import app.dispatch5.ChannelSinkImpl
import app.dispatch5.consume
import app.main.ui.MainSharedViewModel
import app.mainthread.MainThreadHelper
import app.config3.TagLogger
import app.util.Logger2
import account.LoginState
import achievement.Achievement
import achievements.ui.AchievementLoadCoroutine
import achievements.ui.HomeViewModel
import activity.template.ActivityTemplateJson
import download.DownloadResult
import download.Success
import life.enerjoy.justfit.workout.data.workout.source.ActivityTemplateDownloadSource
import androidx.compose.runtime.MutableState
import state.setValue
import java.io.File

class ChangeObserver(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // Each branch assumes a fixed pairing of `target` type and value type. For example, kind 2
        // needs a MutableState and accepts any value.
        when (kind) {
            0 -> ((target as ErrorWrapper)).update(value)
            1 -> {
                val viewModel = target as OnboardingViewModel
                val status = value as LoginState
                // Only the Login state starts the sync. Any other LoginState is ignored, so
                // repeated emissions of Login launch the sync again each time.
                if (status == LoginState.Login) {
                    // Launching in `viewModelScope` ties the sync to the view model, so it is
                    // cancelled when that view model is cleared.
                    DelayUtils.launch(viewModel.viewModelScope, null, null, ResultSyncLambda(viewModel, null), 3)
                }
            }
            2 -> {
                val state = target as MutableState<Any?>
                state.setValue(value)
            }
            3 -> {
                val sink = (target as ChannelSinkImpl) as ChannelSink
                sink.consume(value)
            }
            4 -> {
                val source = target as ActivityTemplateDownloadSource
                val result = value as DownloadResult

                // The URL check makes this observer react only to the download of this source's
                // own template. Successes for other URLs and all failures are ignored.
                if (result is Success && result.url == source.activityTemplateUrl) {
                    if (TagLogger.enabled) {
                        Logger2.javaClass
                    }

                    var configDir: File? = File(
                        MainThreadHelper.getMainContext().filesDir.getAbsolutePath() + "/config/ActivityTemplate"
                    )

                    // The path is dropped when it is missing or is a directory, so only an
                    // existing regular file is read below.
                    if (!configDir!!.exists() || !configDir.isFile()) {
                        configDir = null
                    }
                    if (TagLogger.enabled) {
                        Logger2.javaClass
                    }
                    if (configDir != null) {
                        val template = ActivityTemplateDownloadSource.readActivityTemplate(configDir)
                        source.onLoadFinish.onLoadFinished(template)
                    }
                }
            }
            5 -> {
                val home = target as HomeViewModel
                // This cast only checks the value's type. The achievement itself is never read,
                // and each emission simply restarts the load.
                value as Achievement
                DelayUtils.launch(home.viewModelScope, null, null, AchievementLoadCoroutine(home, null, 1), 3)
            }
            6 -> {
                val vm = target as MainSharedViewModel
                val template = value as ActivityTemplateJson
                vm.mutableHighlightLiveData.k(vm.hasUnclickedWorkoutTab(template))
            }
            else -> {
                val viewModel = target as StatsViewModel
                val intValue = value as Int
                var trueIfZero: Int? = 0
                // A zero value triggers both requests with 0 before the goal total is computed.
                // Non-zero values skip straight to the total.
                if (intValue == 0) {
                    viewModel.requestDays(trueIfZero)
                    viewModel.loadDays(trueIfZero)
                }
                viewModel.goalData.j(viewModel.getDayTotal(intValue))
            }
        }
    }
}
