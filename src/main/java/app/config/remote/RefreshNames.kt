package app.config.remote

import app.model.ActivitiesData
import app.startup.BaseApplication

// The names that ConfigRefreshTask reads: the application (BaseApplication.instance) and an activity's calories.

fun BaseApplication.Companion.getInstance(): BaseApplication = instance

val ActivitiesData.kcal: Int get() = calories
