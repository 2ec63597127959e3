package app.body

/** The muscle group that a list of body parts trains (app.muscle.MuscleGroup). */
typealias BodyCategory = app.muscle.MuscleGroup

/** A trained body part (app.workout.BodyPart). */
typealias BodyPart = app.workout.BodyPart

/** A body part's id, its value (`import app.body.id`). */
val app.workout.BodyPart.id: Int
    get() = value
