package localization

/** A string resource in the app's language by id: resources.AppStrings under the name that WorkoutComposables calls. */
typealias AppStrings = resources.AppStrings
