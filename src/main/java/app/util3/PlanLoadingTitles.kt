package app.util3

import androidx.compose.ui.text.AnnotatedString
import app.units.PlanType

/** The plan-loading step's title, the step's name in words: AnalyzingProfile -> "Analyzing profile". */
fun planLoadingTitle(planType: PlanType): AnnotatedString =
    AnnotatedString(planType.name.replace(Regex("(?<=[a-z])(?=[A-Z])"), " ").lowercase().replaceFirstChar { it.uppercase() })

/**
 * The bundled video of a plan-loading step, named as the app's other bundled videos are (Videos/<area>/<area>_<name>.mp4,
 * like Videos/Boost/Boost_Onboarding_Introduction.mp4), after the step.
 */
fun planAnimationAsset(planType: PlanType): String = "Videos/Guide/Guide_Plan_${planType.name}.mp4"
