package items

/** The day items that app.compose.SwitchLambda kind 20 acts on: the only DayType the code holds (profile's). Nothing builds kind 20. */
typealias DayType = profile.DayType
