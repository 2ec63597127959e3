package app.workout.review

/** The review page's scaled canvas as the compiled reminder row's measure policy and placement read it (landscape, scale, offsetY). */
typealias ReminderStateHolder = RestCanvas
