package app.screens

import app.util3.SharedUtils

/** A number for display under the name MultiLambda kind 4's goal card calls it (app.activity.formatFloat, as WelcomeScreens formats the goal weight). */
fun SharedUtils.Companion.formatFloat(value: Float): String = app.activity.formatFloat(value)
