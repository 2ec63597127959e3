package app.screens

import app.model.AccountInfoData

/**
 * The amount that MultiLambda kind 4's status card shows: the target weight, formatted as WelcomeScreens formats it
 * (formatFloat(BigDecimal(targetWeight.toString()).toFloat())) for its goal-weight text.
 */
fun AccountInfoData.amount(): Double = targetWeight
