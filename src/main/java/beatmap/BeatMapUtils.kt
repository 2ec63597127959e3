package beatmap

import android.content.Context
import app.beat.WorkoutRhythmRuntimeConfig
import com.google.gson.Gson

/**
 * The rhythm workout's beat maps. It has no entries (the start-up check in analytics.StartupCoroutine kind 3 counts
 * on that); create gives the beat map that a rhythm track plays.
 */
enum class BeatMapUtils {
    ;

    companion object {
        /** The beat map written in [json]; without one, the default map (no beats, unknown song length). */
        @JvmStatic
        fun create(context: Context, json: String?): WorkoutRhythmRuntimeConfig =
            if (json == null) WorkoutRhythmRuntimeConfig.DEFAULT
            else Gson().fromJson(json, WorkoutRhythmRuntimeConfig::class.java)
    }
}
