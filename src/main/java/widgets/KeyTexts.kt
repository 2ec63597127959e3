package widgets

/** A text under its server text key (ui.AppText.keyedText, the same arguments) as app.workout2.WorkoutItemContent names it. */
typealias KeyTexts = ui.AppText
