/*
 * Reports one guide answer to analytics and then advances, with branch selecting which question
 * the shared answerState belongs to. Most branches cast answerState.value to that question's type
 * and turn its enum ordinal or number into a fixed label. They then build parameters with
 * AnalyticsEventBuilder.buildParams, send them through
 * StringResources.guideApp.trackEventWithParams, and call onDone. A few branches only reset or set
 * a flag in answerState. Two also log an extra event through FirebaseAnalyticsHolder, but only
 * when GdprManager reports ACCEPTED consent.
 */
package app.guide

import analytics.AnalyticsEventBuilder
import androidx.compose.runtime.MutableState
import app.account.AccountStateBusy
import app.beatmap.CursorUtil
import app.ui2.StringResources
import app.workout.BodyPart
import gdpr.ConsentState
import gdpr.GdprManager
import profile.ActivityLevel
import profile.ActivityPreference
import profile.BendLevel
import profile.BodyType
import profile.ActivityChoice as CardioLevel
import profile.ChoiceKind
import profile.InjuredAreaSet
import profile.TrainingLevel
import tracking.FirebaseAnalyticsHolder
import tracking.zzh
import app.units.UnitValue

/**
 * onDone must be non-null for branches 0 to 15, which call it with !!. Only the fallback branch
 * tolerates null.
 */
class GuideAnalyticsAction(
    private val branch: Int,
    private val onDone: (() -> Unit)?,
    private val answerState: MutableState<Any?>,
) {
    /**
     * answerState.value must hold the type the chosen branch casts to: Boolean, Number, an enum,
     * an enum set or a UnitValue. A different type throws ClassCastException before anything is
     * tracked.
     */
    operator fun invoke() {
        when (branch) {
            0 -> {
                // Works as a dismiss. A true flag is only reset to false and onDone is not called;
                // onDone runs only when the flag is already false.
                val bool = answerState.value as Boolean
                if (bool) {
                    answerState.value = false
                } else {
                    onDone!!.invoke()
                }
            }

            1 -> {
                // Resets the answer to 0 before advancing.
                answerState.value = 0
                onDone!!.invoke()
            }

            2 -> {
                // Labels follow ActivityLevel's declaration order, so reordering that enum changes
                // what is reported. An ordinal above 3 throws NoWhenBranchMatchedException.
                val name = when ((answerState.value as ActivityLevel).ordinal) {
                    0 -> "Not very active"
                    1 -> "Lightly active"
                    2 -> "Moderately active"
                    3 -> "Highly active"
                    else -> throw NoWhenBranchMatchedException()
                }
                val bmiParams = AnalyticsEventBuilder.buildParams(
                    "activity_level", name,
                    "Guide_ActivityLevel_Click", "name"
                )
                StringResources.guideApp.trackEventWithParams(
                    "Guide_ActivityLevel_Click",
                    bmiParams
                )
                onDone!!.invoke()
            }

            3 -> {
                // Any Number is accepted and truncated by toInt, so 29.8 is reported as "29".
                val age = answerState.value as Number
                val bmiParams = AnalyticsEventBuilder.buildParams(
                    "age", age.toInt().toString(),
                    "Guide_Age_Click", "name"
                )
                StringResources.guideApp.trackEventWithParams("Guide_Age_Click", bmiParams)
                onDone!!.invoke()
            }

            4 -> {
                // A null answer is still tracked, as "Unknown", rather than skipped. Ordinals 0 to
                // 2 map to low, medium and high.
                val name = when ((answerState.value as BendLevel?)?.ordinal) {
                    null -> "Unknown"
                    0 -> "low"
                    1 -> "medium"
                    2 -> "high"
                    else -> throw NoWhenBranchMatchedException()
                }
                val bmiParams = AnalyticsEventBuilder.buildParams(
                    "flexibility_test", name,
                    "Guide_FlexibilityTest_Click", "name"
                )
                StringResources.guideApp.trackEventWithParams(
                    "Guide_FlexibilityTest_Click",
                    bmiParams
                )
                onDone!!.invoke()
            }

            5 -> {
                // Same mapping as the flexibility branch, applied to the cardio answer under
                // cardio_test.
                val name = when ((answerState.value as CardioLevel?)?.ordinal) {
                    null -> "Unknown"
                    0 -> "low"
                    1 -> "medium"
                    2 -> "high"
                    else -> throw NoWhenBranchMatchedException()
                }
                val bmiParams = AnalyticsEventBuilder.buildParams(
                    "cardio_test", name,
                    "Guide_CardioTest_Click", "name"
                )
                StringResources.guideApp.trackEventWithParams(
                    "Guide_CardioTest_Click",
                    bmiParams
                )
                onDone!!.invoke()
            }

            6 -> {
                // Only ordinals 7 to 12 of BodyType have body-fat labels. Every other ordinal is
                // reported as "Unknown" instead of throwing. Example: ordinal 9 sends "21%-25%".
                val analyticsName = when ((answerState.value as BodyType).ordinal) {
                    7 -> "<15%"
                    8 -> "15%-20%"
                    9 -> "21%-25%"
                    10 -> "26%-30%"
                    11 -> "31%-40%"
                    12 -> ">40%"
                    else -> "Unknown"
                }

                val bodyTypeParams = AnalyticsEventBuilder.buildParams(
                    "body_type", analyticsName,
                    "Guide_BodyType_Click", "name"
                )
                StringResources.guideApp.trackEventWithParams(
                    "Guide_BodyType_Click",
                    bodyTypeParams
                )
                onDone!!.invoke()
            }

            7 -> {
                val name = when ((answerState.value as TrainingLevel).ordinal) {
                    0 -> "Beginner"
                    1 -> "Intermediate"
                    2 -> "Advanced"
                    else -> throw NoWhenBranchMatchedException()
                }
                val bmiParams = AnalyticsEventBuilder.buildParams(
                    "fitness_level", name,
                    "Guide_FitnessLevel_Click", "name"
                )
                StringResources.guideApp.trackEventWithParams(
                    "Guide_FitnessLevel_Click",
                    bmiParams
                )
                onDone!!.invoke()
            }

            8 -> {
                // Sends one Guide_Area_Click event per selected body part, so three areas produce
                // three events. Ordinals 3 and 5 to 8 have no label and go out as "Unknown". An
                // empty set sends nothing but still calls onDone.
                for (it in answerState.value as Set<BodyPart>) {
                    val name = when (it.ordinal) {
                        0 -> "Belly"
                        1 -> "Butt"
                        2 -> "Legs"
                        4 -> "Arms"
                        9 -> "Full_Body"
                        else -> "Unknown"
                    }
                    val bmiParams = AnalyticsEventBuilder.buildParams(
                        "workout_area", name,
                        "Guide_Area_Click", "name"
                    )
                    StringResources.guideApp.trackEventWithParams(
                        "Guide_Area_Click",
                        bmiParams
                    )
                }
                onDone!!.invoke()
            }

            9 -> {
                // Fails when the guide app has not been initialized yet
                StringResources.guideApp
                // The extra event depends on accepted consent. The desired-body-type event below
                // is called whatever this check gives.
                val state = GdprManager.state
                if (state == ConsentState.ACCEPTED) {
                    FirebaseAnalyticsHolder.instance.analytics.zzh(
                        "fireb_Guide_Question_BodyType_Clicked_extra_Android",
                        null
                    )
                }
                // Uses the same ordinal-to-label table as branch 6, reported under
                // desired_body_type.
                val bodyType = when ((answerState.value as BodyType).ordinal) {
                    7 -> "<15%"
                    8 -> "15%-20%"
                    9 -> "21%-25%"
                    10 -> "26%-30%"
                    11 -> "31%-40%"
                    12 -> ">40%"
                    else -> "Unknown"
                }
                val bmiParams = AnalyticsEventBuilder.buildParams(
                    "desired_body_type", bodyType,
                    "Guide_DesiredBodyType_Click", "name"
                )
                StringResources.guideApp.trackEventWithParams(
                    "Guide_DesiredBodyType_Click",
                    bmiParams
                )
                onDone!!.invoke()
            }

            10 -> {
                // The height comes from CursorUtil.heightOf on the UnitValue and is sent as its
                // toString text.
                val heightText = CursorUtil.heightOf(answerState.value as UnitValue).toString()
                val bmiParams = AnalyticsEventBuilder.buildParams(
                    "height", heightText,
                    "Guide_Height_Click", "name"
                )
                StringResources.guideApp.trackEventWithParams("Guide_Height_Click", bmiParams)
                onDone!!.invoke()
            }

            11 -> {
                // Fails when the guide app has not been initialized yet
                StringResources.guideApp
                val state = GdprManager.state
                // The extra injuries event is logged once per click, before the per-area events,
                // and only under accepted consent.
                if (state == ConsentState.ACCEPTED) {
                    FirebaseAnalyticsHolder.instance.analytics.zzh(
                        "fireb_injuries_area_click_Android",
                        null
                    )
                }
                // Sends one Guide_Injuries_Click event per selected area. "None" is ordinal 0 and
                // is reported like any other area.
                for (it in answerState.value as Set<InjuredAreaSet>) {
                    val names = when (it.ordinal) {
                        0 -> "None"
                        1 -> "Ankle"
                        2 -> "Back"
                        3 -> "Knee"
                        4 -> "Leg"
                        5 -> "Wrist"
                        6 -> "Shoulder"
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val bmiParams =
                        AnalyticsEventBuilder.buildParams(
                            "injuries", names,
                            "Guide_Injuries_Click", "name"
                        )
                    StringResources.guideApp.trackEventWithParams(
                        "Guide_Injuries_Click",
                        bmiParams
                    )
                }
                onDone!!.invoke()
            }

            12 -> {
                // Sends one Guide_Motivation_Click event per chosen motivation, mapping ordinals 0
                // to 5.
                for (it in answerState.value as Set<ChoiceKind>) {
                    val name = when (it.ordinal) {
                        0 -> "Get_shaped"
                        1 -> "Look_better"
                        2 -> "Improve_health"
                        3 -> "Release_stress"
                        4 -> "Feel_confident"
                        5 -> "Boost_energy"
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val bmiParams =
                        AnalyticsEventBuilder.buildParams(
                            "motivation", name,
                            "Guide_Motivation_Click", "name"
                        )
                    StringResources.guideApp.trackEventWithParams(
                        "Guide_Motivation_Click",
                        bmiParams
                    )
                }
                onDone!!.invoke()
            }

            13 -> {
                // The preference is reported twice. First it goes as a parameterized
                // Guide_WorkoutType_Click event, where null becomes "Unknown". Then it goes as a
                // fixed event name through StringResources.logEvent, which is skipped for null.
                val workoutTypeName = when ((answerState.value as ActivityPreference?)?.ordinal) {
                    0 -> "No_equipment"
                    1 -> "No_jumping"
                    2 -> "All_lying_down"
                    3 -> "None"
                    else -> "Unknown"
                }
                val workoutTypeParams = AnalyticsEventBuilder.buildParams(
                    "workout_type", workoutTypeName,
                    "Guide_WorkoutType_Click", "name"
                )
                StringResources.guideApp.trackEventWithParams(
                    "Guide_WorkoutType_Click",
                    workoutTypeParams
                )
                when ((answerState.value as ActivityPreference?)?.ordinal) {
                    null -> {}

                    0 -> {
                        StringResources.logEvent("guide_workouttype_noequipment_click")
                    }

                    1 -> {
                        StringResources.logEvent("guide_workouttype_nojumping_click")
                    }

                    2 -> {
                        StringResources.logEvent("guide_workouttype_alllying_click")
                    }

                    3 -> {
                        StringResources.logEvent("guide_workouttype_none_click")
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                onDone!!.invoke()
            }

            14 -> {
                // Unlike branch 0, a true flag is cleared and onDone still runs, so this branch
                // always advances.
                val bool = answerState.value as Boolean
                if (bool) {
                    answerState.value = false
                }
                onDone!!.invoke()
            }

            15 -> {
                // Sets the flag to true before advancing.
                answerState.value = true
                onDone!!.invoke()
            }

            else -> {
                // The fallback branch does no cast. It calls onDone only when the answer is not
                // AccountStateBusy, and the safe call does nothing when onDone is null.
                val value = answerState.value
                if (!(value is AccountStateBusy)) {
                    onDone?.invoke()
                }
            }
        }
    }
}
