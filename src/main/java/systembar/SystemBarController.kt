package systembar

/** The window's system-bar set-up (WorkoutListClickHandler) is window.ActivityWindowHelper. */
typealias SystemBarController = window.ActivityWindowHelper
