package app.window

/** The window's system-bar set-up (PlanSettingLambda) is window.ActivityWindowHelper. */
typealias WindowController = window.ActivityWindowHelper
