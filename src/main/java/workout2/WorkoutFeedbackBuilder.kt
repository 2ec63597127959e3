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
}
