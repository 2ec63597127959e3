package app.format

import app.util11.SharedUtils

/** A number for display with at most one decimal (the plan-loading row's metabolic rate): SharedUtils.formatNumber. */
fun formatNumber(value: Float): String = SharedUtils.formatNumber(value)
