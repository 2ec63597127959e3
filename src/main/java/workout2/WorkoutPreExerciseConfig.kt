package workout2

import java.io.Serializable

/** 運動前のカウントダウンと進行表示の設定を保持する。 */
data class WorkoutPreExerciseConfig(
        val countdownStyle: CountdownStyle,
        val countdownSound: CountdownSound,
        val progressStyle: ProgressStyle,
) : Serializable
