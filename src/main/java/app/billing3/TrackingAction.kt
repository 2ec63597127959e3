/*
 * Supplies one of many small actions chosen by an integer kind. Some kinds return values: a login
 * destination, a data repository, the guide question list, a configured LogConfig, or a stored
 * preference. Others trigger work such as a billing refresh, and most log one guide page-view or
 * click event. Each invoke re-runs its branch, so the repository and the list are built anew on
 * every call. Kinds 2, 3 and 6 do nothing and return Unit, and any kind not listed, including
 * negatives, logs the workout-type click event.
 */
package app.billing3

import account.LoginState
import account.AccountManager as UserSession
import analytics.Analytics as EventLogger
import app.guide.guideApp
import app.network5.ApiServiceProvider.Companion as DataModule
import app.network5.AvatarApi
import app.network5.WorkoutRepository as DataRepository
import app.compose2.GoalTransition.GOAL_TRANSITION as ActivityDivider
import app.compose2.FitnessAnalysisTransition.FITNESS_ANALYSIS_TRANSITION as BodyDivider
import app.compose2.AccountQuestion.instance as ExtraStep
import app.compose2.Question2 as GuideStep
import app.compose2.QuestionSets as GuideSteps
import experiment.GuideTopicExp as GuideVariant
import app.compose2.AboutYouTransition.ABOUT_YOU_TRANSITION as IntroDivider
import app.compose2.GetPlan.GET_PLAN as PlanDivider
import app.compose2.BodyDataTransition.BODY_DATA_TRANSITION as ProfileDivider
import app.background.LevelServices as GuideSettings
import logging.LogConfig
import logging.Logger
import app.preferences.SharedPrefs as PrefStore
import route.LoginDestination
import app.Preconditions as StateErrors

class TrackingAction : Function0<Any?> {
    public constructor(kind: Int) {
        this.kind = kind
    }

    @JvmField
    val kind: Int
    public override operator fun invoke(): Any? {
        var kind: Int = this.kind
        when(kind) {
            0 -> {
                // This is an identity comparison against LoginState.Login; any other state yields
                // null instead of a destination.
                var loggedIn: Boolean = (UserSession.loginStatus.value === LoginState.Login)
                if (loggedIn) {
                    return LoginDestination
                } else {
                    return null
                }
            }
            1 -> {
                BillingManager.refreshDefault()
                return Unit
            }
            2 -> {
                return Unit
            }
            3 -> {
                return Unit
            }
            4 -> {
                // UserSession::uid is passed as a function reference, not as the id's current
                // value, and the avatarApi value must be an AvatarApi or the cast throws.
                return DataRepository(DataModule.getService(), DataModule.networkModule.avatarApi.value as AvatarApi, UserSession::uid)
            }
            5 -> {
                // Only the Question_Account variant adds ExtraStep: with that variant the list
                // starts ExtraStep, IntroDivider, then the first-step questions, while any other
                // variant starts directly with IntroDivider.
                val steps: Collection<GuideStep> = when (GuideSettings.getSecondary().loadGuideVersion()) {
                    GuideVariant.Question_Account -> listOf(ExtraStep)
                    else -> emptyList()
                }
                // The order is fixed, with each question group placed after its divider and
                // PlanDivider last; the result is a mutable list.
                return mutableListOf(
                    *steps.toTypedArray(),
                    IntroDivider,
                    *GuideSteps.firstStepQuestions().toTypedArray(),
                    ProfileDivider,
                    *GuideSteps.secondStepQuestions().toTypedArray(),
                    BodyDivider,
                    *GuideSteps.thirdStepQuestions().toTypedArray(),
                    ActivityDivider,
                    *GuideSteps.finalStepQuestions().toTypedArray(),
                    PlanDivider)
            }
            6 -> {
                return Unit
            }
            7 -> {
                // Each call configures LogConfig from the current Logger.enabled flag before
                // returning the shared LogConfig object.
                LogConfig.configure(Logger.enabled)
                return LogConfig
            }
            8 -> {
                StateErrors.fail("Unexpected call to default provider")
            }
            9 -> {
                return PrefStore.get("account_data_meta")
            }
            10 -> {
                guideTrack("Guide_CreatePlan_View")
                return Unit
            }
            11 -> {
                guideTrack("Guide_Trick_Generate_Page_Viewed")
                return Unit
            }
            12 -> {
                guideTrack("Guide_GetPlan_View")
                return Unit
            }
            13 -> {
                guideTrack("Guide_ActivityLevel_View")
                return Unit
            }
            14 -> {
                guideTrack("Guide_Age_View")
                return Unit
            }
            15 -> {
                guideTrack("Guide_FlexibilityTest_View")
                return Unit
            }
            16 -> {
                guideTrack("Guide_CardioTest_View")
                return Unit
            }
            17 -> {
                guideTrack("Guide_BodyType_View")
                return Unit
            }
            18 -> {
                guideTrack("Guide_Weight_View")
               return Unit
            }
             19 -> {
                guideTrack("Guide_DailyLife_View")
                return Unit
            }
            20 -> {
                guideTrack("Guide_FitnessLevel_View")
               return Unit
            }
            21  -> {
                guideTrack("Guide_Area_View")
                return Unit
            }
            22 -> {
                guideTrack("Guide_Gender_View")
                return Unit
            }
            23 -> {
                guideTrack("Guide_DesiredBodyType_View")
                return Unit
            }
            24 -> {
                guideTrack("Guide_GoalWeight_View")
                return Unit
            }
            25 -> {
                guideTrack("Guide_Height_View")
                return Unit
            }
            26 -> {
                guideTrack("Guide_Injuries_View")
                // This page also logs a separate injury event through EventLogger.
                EventLogger.logEvent("injuryarea_page_view")
                return Unit
            }
            27 -> {
                guideTrack("Guide_Motivation_View")
                return Unit
            }
            28 -> {
                guideTrack("Guide_Motivation_View")
                return Unit
            }
            else -> {
                guideTrack("Guide_WorkoutType_Click")
                return Unit
            }
        }
    }

    /**
     * Sends the event name to guideApp with null as the second argument.
     */
    private fun guideTrack(name: String) {
        guideApp.logEvent(name, null)
    }
}
