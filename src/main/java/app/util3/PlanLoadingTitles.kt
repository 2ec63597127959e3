package app.util3

import androidx.compose.ui.text.AnnotatedString
import app.units.PlanType

/** The plan-loading step's title, the step's name in words: AnalyzingProfile -> "Analyzing profile". */
fun planLoadingTitle(planType: PlanType): AnnotatedString =
    AnnotatedString(planType.name.replace(Regex("(?<=[a-z])(?=[A-Z])"), " ").lowercase().replaceFirstChar { it.uppercase() })
