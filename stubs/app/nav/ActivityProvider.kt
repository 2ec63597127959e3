package app.nav

// Library name: the activity that WorkoutActivityCallback's admission predicate is asked about (android.app.Activity).
typealias ActivityProvider = android.app.Activity
