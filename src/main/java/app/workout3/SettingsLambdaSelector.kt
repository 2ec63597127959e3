/*
 * Packs many small unrelated functions into one Function1, and the kind number fixed at
 * construction picks which one runs. Some kinds derive new workout-play or download UI state by
 * copying the input, while others pad text, build Compose values from a CompositionLocalMap, log
 * events or dispatch a pending download callback. Each branch first casts the argument to the type
 * it expects, so a value of another type throws ClassCastException. The only state shared outside
 * the instance is AchievementVideoCache.pendingDownloads.
 */
package app.workout3

import w1.*
import V1.*
import M0.*
import G1.s
import achievement.AchievementVideoCache
import android.content.Context
import node.AndroidLocals as AndroidCompositionLocals_androidKt
import androidx.fragment.app.Fragment
import core.AppCore
import download.DownloadResult
import app.ui.effects.Y_2
import app.ui.effects.Z_2
import app.model.type.TrainingState
import app.model.type.WorkoutPlayUiState
import app.contracts.Labeled
import workout.download.DownloadState
import workout.download.WorkoutDownloadUiState
import y1.b
import s1.i
import ui.l0_2
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.foundation.ScrollState
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.Placeable
import androidx.activity.OnBackPressedCallback

class SettingsLambdaSelector(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val row = value as WorkoutPlayUiState
                // copy leaves the incoming state untouched and returns a new one; kinds 0 and 3
                // produce the same Playing state.
                return row.copy(trainingState = TrainingState.Playing)
            }
            1 -> {
                val row = value as WorkoutPlayUiState
                // Going back to Ready also sets feedbackBlocksPlayback to false, the flag that
                // kind 4 sets to true.
                return row.copy(trainingState = TrainingState.Ready, feedbackBlocksPlayback = false)
            }
            2 -> {
                val row = value as WorkoutPlayUiState
                return row.copy(trainingState = TrainingState.Finished)
            }
            3 -> {
                val row = value as WorkoutPlayUiState
                return row.copy(trainingState = TrainingState.Playing)
            }
            4 -> {
                val row = value as WorkoutPlayUiState
                return row.copy(feedbackBlocksPlayback = true)
            }
            5 -> {
                val row = value as String
                // Blank text shorter than four characters becomes four spaces; other text gets a four-space indent.
                return if (row.isBlank()) {
                    // "" and "  " both become four spaces, five spaces stay as they are, and "ab"
                    // becomes "    ab".
                    if (row.length < 4) "    " else row
                } else {
                    "    " + row
                }
            }
            6 -> {
                (value as ContentDrawScope).b()
                return Unit
            }
            7 -> {
                // This kind and kinds 8, 13 to 17, 24 and 28 only cast the argument and return
                // Unit.
                value as Placeable.PlacementScope
                return Unit
            }
            8 -> {
                value as Long
                return Unit
            }
            9 -> {
                val node = value as CompositionLocalMap
                val context = M0.b_2.w(node, AndroidCompositionLocals_androidKt.b) as Context
                val density = M0.b_2.w(node, l0_2.h) as androidx.compose.ui.unit.Density
                val config = M0.b_2.w(node, Z_2.a) as Y_2?
                return if (config == null) null else l0.i_2(context, density, config.a, config.b)
            }
            10 -> {
                s.c.a(value as androidx.compose.ui.semantics.SemanticsPropertyReceiver, G1.f_2.c)
                return Unit
            }
            11 -> {
                val row = value as Int
                // The integer becomes the initial scroll position of a new Compose ScrollState.
                return ScrollState(row)
            }
            12 -> {
                val row = value as String
                AppCore.trackEvent(row)
                return Unit
            }
            13 -> {
                value as OnBackPressedCallback
                return Unit
            }
            14 -> {
                value as OnBackPressedCallback
                return Unit
            }
            15 -> {
                value as OnBackPressedCallback
                return Unit
            }
            16 -> {
                value as OnBackPressedCallback
                return Unit
            }
            17 -> {
                value as OnBackPressedCallback
                return Unit
            }
            18 -> {
                val curr = value as WorkoutDownloadUiState
                // Kinds 18 to 20 all reset progress to 0 and differ only in the DownloadState they
                // set.
                return curr.copy(progress = 0f, downloadState = DownloadState.Checking)
            }
            19 -> {
                val curr = value as WorkoutDownloadUiState
                return curr.copy(progress = 0f, downloadState = DownloadState.DownloadAlready)
            }
            20 -> {
                val curr = value as WorkoutDownloadUiState
                return curr.copy(progress = 0f, downloadState = DownloadState.DownloadFailure)
            }
            21 -> {
                val fragment = value as Fragment
                // Only fragments that implement Labeled and have a non-empty name2 produce a "page
                // viewed" message; other fragments are ignored.
                if (fragment is Labeled) {
                    val trackId = fragment.name2
                    if (trackId.isNotEmpty()) i3.b_2.A().a.b("page viewed: $trackId")
                }
                return Unit
            }
            22 -> {
                val row = value as Boolean
                i3.b_2.A().a.b("isAppForeground changed: $row")
                return Unit
            }
            23 -> {
                val result = value as DownloadResult
                // remove both fetches and clears the entry for this id, so a callback runs at most
                // once per id, and an id with no entry does nothing.
                val callback = AchievementVideoCache.pendingDownloads.remove(result.id) as ((DownloadResult) -> Any?)?
                if (callback != null) callback(result)
                return Unit
            }
            24 -> {
                value as String
                return Unit
            }
            25 -> {
                val entry = value as mi.g_2
                return dg.d_2.L(entry.a)
            }
            26 -> {
                val node = value as CompositionLocalMap
                // Uses android.software.leanback, the package-manager feature that TV devices
                // report, to choose between the two returned values.
                val isLeanback = (M0.b_2.w(node, AndroidCompositionLocals_androidKt.b) as Context).packageManager.hasSystemFeature("android.software.leanback")
                // Non-leanback devices get n0.c_2.c, and leanback devices get n0.f_2.b.
                return if (!isLeanback) n0.c_2.c else n0.f_2.b
            }
            27 -> {
                value as PointerInputChange
                // Accepts every pointer change.
                return true
            }
            28 -> {
                value as Long
                return Unit
            }
            else -> {
                val row = value as PointerInputChange
                // Any kind outside 0 to 28 lands here and returns true unless the change's i field
                // equals 2.
                return row.i != 2
            }
        }
    }
}
