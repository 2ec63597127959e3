/*
 * Takes the deep link URL from the launching intent, hands it to the router's processing engine
 * and then either brings a running workout task to the front or forwards to MainActivity with the
 * outcome. The activity has no UI of its own: every path through onCreate ends in finish(). The
 * handled result and the new-click flag are computed once and copied onto the MainActivity intent
 * as extras, so that activity sees the same decision.
 */
package life.enerjoy.justfit.module

import android.app.Activity
import android.app.ActivityManager
import android.content.Intent
import android.os.Bundle
import logging.DebugLog
import app.deeplink.AutoLoginManager
import app.deeplink.OneLinkAutoLogin
import app.deeplink.OneLinkRouter
import life.enerjoy.justfit.feature.workout.ui.WorkoutActivity
import life.enerjoy.justfit.main.MainActivity
import logging.Logger

/**
 * OneLink Activity - 处理 OneLink 深度链接
 *
 * 职责：
 * 1. 处理 OneLink 链接解析
 * 2. 调用 OneLinkRouter 执行具体处理逻辑
 * 3. 完成后返回 MainActivity 或 WorkoutActivity
 */
class OneLinkActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 创建返回 MainActivity 的 Intent
        val intent = Intent(this, MainActivity::class.java).apply {
            putExtra("KEY_FROM", "oneLink")
            // CLEAR_TOP makes an existing MainActivity in the task receive this intent, with the
            // activities above it removed, instead of a second copy being stacked.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }

        // 获取 OneLink 数据
        val oneLinkData = getIntent()?.data?.toString()
        // Masks out the launched-from-recents bit; a null intent gives 0. For example, a relaunch
        // from the recents list leaves this nonzero, so isNewClick becomes false, as it also does
        // when state is being restored.
        val oneLinkExtra = getIntent()?.flags?.let { it and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY } ?: 0
        val isNewClick = (savedInstanceState == null) && (oneLinkExtra == 0)
        // A null data URI skips the engine entirely and counts as not handled; the auto-login
        // check is passed as a function reference, not called here.
        val oneLinkHandled = oneLinkData
            ?.let { data -> OneLinkRouter.processingEngine.handleUrl(data, isNewClick, true, OneLinkRouter::isAutoLoginRoute) }
            ?: false
        intent.putExtra("oneLinkAutoLoginHandled", oneLinkHandled)
        intent.putExtra("oneLinkIsNewClick", isNewClick)

        // If both holders report a live workout, the AutoLoginManager branch wins because it is
        // tested first.
        if (
            oneLinkHandled &&
            (
                AutoLoginManager.isWorkoutActivityAlive() ||
                    OneLinkAutoLogin.isWorkoutActivityAlive()
            )
        ) {
            // Bring the running workout task back to the front instead of opening MainActivity
            if (AutoLoginManager.isWorkoutActivityAlive()) {
                val activity: WorkoutActivity? = AutoLoginManager.workoutActivity?.get()
                // A finishing or destroyed workout is left alone, but this activity still finishes
                // below without opening MainActivity.
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    val am = activity.getSystemService(ActivityManager::class.java)
                    if (am != null) {
                        // Any exception from listing tasks or moving one forward is caught here;
                        // it is logged only when debug logging is on, otherwise dropped. If no
                        // task id matches, nothing moves.
                        val failure = runCatching {
                            am.appTasks
                                .firstOrNull { it.taskInfo?.taskId == activity.taskId }
                                ?.moveToFront()
                        }.exceptionOrNull()
                        if (failure != null && DebugLog.enabled) {
                            Logger.log(failure)
                        }
                    }
                }
            } else {
                val activity: WorkoutActivity? = OneLinkAutoLogin.workoutActivity?.get()
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    val am = activity.getSystemService(ActivityManager::class.java)
                    if (am != null) {
                        val failure = runCatching {
                            am.appTasks
                                .firstOrNull { it.taskInfo?.taskId == activity.taskId }
                                ?.moveToFront()
                        }.exceptionOrNull()
                        if (failure != null && DebugLog.enabled) {
                            Logger.log(failure)
                        }
                    }
                }
            }
            // Returning here keeps the MainActivity intent built above from being started.
            finish()
            return
        }

        // Pass the one link url to MainActivity for further processing.
        oneLinkData
            ?.takeIf { it.isNotBlank() }
            ?.let { intent.putExtra("KEY_LINK_URL", it) }

        startActivity(intent)
        finish()
    }
}
