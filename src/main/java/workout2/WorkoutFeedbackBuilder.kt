package workout2

class WorkoutFeedbackBuilder(
    val index: Int,
    val config: WorkoutExperienceConfig
) {
    var actionCount: Int = 0
    var progress: Float = 0f
    var soundIndex: Int = 0
    var hasEmittedFullCombo: Boolean = false
    var lastSound: String? = null

    /**
     * These linked collections keep insertion order, so iteration and printing follow the order in
     * which items were added.
     */
    val finishedActions: MutableSet<String> = linkedSetOf()
    val skippedActions: MutableSet<String> = linkedSetOf()
    val emittedComboCounts: MutableSet<Int> = linkedSetOf()
    val soundCycle: MutableList<CountdownSound> = mutableListOf()
    val reservedSounds: MutableMap<CountdownSound, Int> = linkedMapOf()

    var comboCount: Int = 0
    var fullComboCount: Int = 0

    /**
     * The player's progress over the [index] exercises of the session: exercises not reached yet,
     * those finished and those skipped (by exercise index), the next exercise to reach and the
     * count of exercise ends.
     */
    val pendingIndexes: MutableSet<Int> = (0 until index).toCollection(linkedSetOf())
    val finishedIndexes: MutableSet<Int> = linkedSetOf()
    val skippedIndexes: MutableSet<Int> = linkedSetOf()
    var nextIndex: Int = 0
    var round: Int = 0
}
