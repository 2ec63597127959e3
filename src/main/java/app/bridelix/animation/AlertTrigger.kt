package app.bridelix.animation

/**
 * What brought up the four-minute workout alert. [kind] is the name that the alert's arguments
 * and its click event ("popup_trigger") carry.
 */
enum class AlertTrigger(val kind: String) {
    ENTER_APP("enter_app"),
    ENTER_HOMEPAGE("enter_homepage"),
    FIRST_WORKOUT_OVERDUE("first_workout_overdue"),
    FIRST_WORKOUT_EXIT("first_workout_exit"),
    APPROACHING("approaching"),
}
