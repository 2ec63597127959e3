package app.workout

import com.google.gson.annotations.SerializedName


/**
 * Every field has a default, so any key missing from the JSON is filled in. Only resources is
 * nullable and may come back null rather than empty.
 */
data class Action(
    @SerializedName("action_extra")
    val actionExtra: ActionExtra = ActionExtra(),
    @SerializedName("exercise_cal")
    val exerciseCal: Int = 0,
    @SerializedName("exercise_duration")
    val exerciseDuration: Int = 0,
    @SerializedName("exercise_equipments")
    val exerciseEquipments: List<Int> = emptyList(),
    @SerializedName("exercise_level")
    private val exerciseLevel: Int = 1,
    @SerializedName("exercise_parts")
    override val exerciseParts: List<Int> = emptyList(),
    @SerializedName("exercise_type")
    private val exerciseType: Int = 2,
    @SerializedName("audio_url")
    private val audioUrl: String = "",
    @SerializedName("cover_url")
    val coverUrl: String = "",
    @SerializedName("id")
    val id: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("name_parrot_key")
    private val nameParrotKey: String = "",
    @SerializedName("resources")
    val resources: List<String>? = emptyList(),
    @SerializedName("preview")
    val isPreview: Boolean = false,
    @SerializedName("preview_audio_url")
    val previewAudioUrl: String = "",
    @SerializedName("repeat_count")
    val repeatCount: Int = 1,
    @SerializedName("rest_type")
    private val restType: Int = 1,
    @SerializedName("type")
    private val type: Int = 1
) : ExerciseItem {

    /**
     * A type value with no matching ActionType becomes ActionType.normal instead of failing.
     */
    val actionType: ActionType get() = ActionType.entries.find { it.value == type } ?: ActionType.normal

    // The action's key is its id (WorkoutPlannedAction(actionId, ...) is built from it).
    fun key(): String = id

    /**
     * The action as the player's prepare (WorkoutSuspendLambda kind 23) calls it: its kind (ActionType), repeats,
     * exercise length in seconds, frames (the resources it plays) and whether it has a preview.
     */
    fun kind(): ActionType = actionType
    fun repeatCount(): Int = repeatCount
    fun durationSeconds(): Int = exerciseDuration
    fun frames(): List<String>? = resources
    fun hasPreview(): Boolean = isPreview

    // Without an explicit key, ids containing "A" fall back to a key built from the id.
    fun resolveNameParrotKey(): String {
        if (nameParrotKey.isNotEmpty()) {
            return nameParrotKey
        } else if (id.contains("A")) {
            // For example, id "A12" gives "fitness_cms_service=action_A12_name". The match on "A"
            // is case-sensitive.
            return "fitness_cms_service=action_${id}_name"
        }
        // Callers get an empty string, never null, when no key applies.
        return ""
    }

    /**
     * The output includes the private fields, under labels that differ from the property names.
     */
    override fun toString(): String =
        "JfAction(actionExtra=$actionExtra, exerciseCal=$exerciseCal, exerciseDuration=$exerciseDuration, " +
            "exerciseEquipmentInts=$exerciseEquipments, exerciseLevelInt=$exerciseLevel, " +
            "exercisePartInts=$exerciseParts, exerciseTypeInt=$exerciseType, audioUrl=$audioUrl, " +
            "coverUrl=$coverUrl, id=$id, name=$name, nameParrotKey=$nameParrotKey, resources=$resources, " +
            "preview=$isPreview, previewAudioUrl=$previewAudioUrl, repeatCount=$repeatCount, " +
            "restTypeInt=$restType, typeInt=$type)"
}
