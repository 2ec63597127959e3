package profile

/**
 * The profile attributes that ProfileAttributeFragment edits, named by the "attributeName" argument (ProfileEditFragment's
 * rows, MultiActionFunction kind 24; the sign-up flow opens Name). The fragment picks the editor by ordinal: the name
 * editor, the age picker (an option index), the height ruler (a value with its unit), the weight picker (a value with the
 * BMI as progress) and the current/goal weight pair; ProfileSaveAction's save kinds store these same four values.
 */
enum class ProfileAttributeType(val displayName: String) {
    Name("Name"),
    Age("Age"),
    Height("Height"),
    Weight("Weight"),
    GoalWeight("Goal Weight"),
}
