package app.preference

/**
 * The chosen training time (app.guide.ComposeLambda kind 17's selected option, its constructor taking
 * TrainingEachTimeSection's arguments: the click, the list, the selected TrainingEachTimeType).
 */
typealias TrainingPreference = app.user.TrainingEachTimeType
