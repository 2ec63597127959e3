package app.avatar

/** The profile form's fields that can take the focus (app.callback.BooleanCallbackCaller kinds 13-17 hand one to the form). */
enum class ProfileField {
    Name, Age, Height, StartingWeight, TargetWeight
}
