package workout2

import app.model.type.PlayType

/** コンテンツ再生の復元状態。 */
data class WorkoutPlayRestoreState(
        val actionIndex: Int,
        val playType: PlayType,
        val countdownTime: Int,
        val wasRunning: Boolean,
        val experience: WorkoutExperienceRestoreState?,
)
