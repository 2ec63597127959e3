package app.anim

import app.activity.formatFloat
import app.model.AccountInfoData
import app.user.UserPrefs
import life.enerjoy.justfit.lanvafen.appserver.body.PathConfig

// The welcome page's three cards (WelcomeScreens.WelcomeContent): the welcome config holds only texts, so the values come
// from the answers the guide stored.

/** The current-weight card: the weight the guide stored, as the page formats the goal in its text. */
fun PathConfig.OnboardingControl.Welcome.currentWeightText(): String = formatFloat(UserPrefs.getUserWeight())

/** The goal-weight card: the goal weight the guide stored. */
fun PathConfig.OnboardingControl.Welcome.goalWeightText(): String = formatFloat(UserPrefs.getUserGoalWeight())

/** The days-to-goal card: the plan length the guide stored for the two weights ("GuidePlanDays", 28 when unset, as
 *  WeightChartBuilder reads it). */
val AccountInfoData.daysLeft: Int get() = UserPrefs.storage.getInt("GuidePlanDays", 28)
