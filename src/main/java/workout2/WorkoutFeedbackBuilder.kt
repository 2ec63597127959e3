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

    /*
     * The names the player's prepare restores this progress by from a saved WorkoutFeedbackRuntimeState
     * (WorkoutSuspendLambda kind 23, the same names on both): the finished and skipped exercise indexes, the
     * emitted combo counts, the finished count (exercise ends), the combo count, the full-combo flag, the
     * progress, the action count, the full-combo count, the sound cycle, the last sound and the reserved sounds.
     */
    val doneIndices: MutableSet<Int>
        get() = finishedIndexes
    val skippedIndices: MutableSet<Int>
        get() = skippedIndexes
    val marks: MutableSet<Int>
        get() = emittedComboCounts
    var doneCount: Int
        get() = round
        set(value) { round = value }
    var reachedCount: Int
        get() = comboCount
        set(value) { comboCount = value }
    var state: Boolean
        get() = hasEmittedFullCombo
        set(value) { hasEmittedFullCombo = value }
    var extras: Float
        get() = progress
        set(value) { progress = value }
    var currentIndex: Int
        get() = actionCount
        set(value) { actionCount = value }
    var flags: Int
        get() = fullComboCount
        set(value) { fullComboCount = value }
    val entries: MutableList<CountdownSound>
        get() = soundCycle
    var notes: String?
        get() = lastSound
        set(value) { lastSound = value }
    val values: MutableMap<CountdownSound, Int>
        get() = reservedSounds
}
