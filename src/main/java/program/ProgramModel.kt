package program

/** A program's workout as the guide's path card shows it (app.guide3.WorkoutCard): its icon, name and subtitle. */
class Workout(private val workoutIconUrl: String, private val name: String, private val subtitle: String) {
    fun getWorkoutIconUrl(): String = workoutIconUrl
    fun getName(): String = name
    fun getSubtitle(): String = subtitle
}

/** A program: its stages, each with the pictures of the cord that links its workouts. */
class Program(val stages: List<Stage>) {
    class Stage(val cordIcons: CordIcons) {
        /** The cord link's pictures: the one still to do and the finished one (image urls). */
        class CordIcons(private val todo: String, private val finished: String) {
            fun getTodo(): String = todo
            fun getFinished(): String = finished
        }
    }
}
