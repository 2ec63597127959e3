package app.activity

import app.util11.SharedUtils

/** A number for display (WelcomeScreens' target weight): at most one decimal, a whole number without one (SharedUtils.formatNumber). */
fun formatFloat(value: Float): String = SharedUtils.formatNumber(value)
