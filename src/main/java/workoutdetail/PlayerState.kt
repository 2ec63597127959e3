package workoutdetail

/** The detail page's music state under the name the detail composables use: app.workout2.MusicUiState. */
typealias PlayerState = app.workout2.MusicUiState

/** The detail page's music choice (JustFit or NoMusic): app.workout2.MusicType. */
typealias MusicSource = app.workout2.MusicType
