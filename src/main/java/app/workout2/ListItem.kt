package app.workout2

/** A row of the workout detail list: a set header or an action. */
interface ListItem
