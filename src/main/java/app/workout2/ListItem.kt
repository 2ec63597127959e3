package app.workout2

/** A row of the workout detail list: a set header (kind 1) or an action (kind 2); the detail's item spacing reads the kind. */
interface ListItem {
    val kind: Int
}
