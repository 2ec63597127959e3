package app.guide3

import androidx.compose.runtime.Composer
import app.background.GuideTopicData
import app.errors.ComposeErrors
import app.form2.ComposeUtils
import experiment.GuideTopicExp
import profile.BendLevel

// ItemRenderer's calls on the shared helpers under the names it uses:

/** The guide's style is its version variant (Rough draws the plain rows). */
fun GuideTopicData.getStyle(): GuideTopicExp = loadGuideVersion()

/** The bend answer's icon and label: app.core.AppUtils.getStatusIcon / getStatusLabel. */
@Suppress("UnusedReceiverParameter")
fun ComposeUtils.getStatusIcon(level: BendLevel): Int = app.core.AppUtils.getStatusIcon(level)

@Suppress("UnusedReceiverParameter")
fun ComposeUtils.getStatusLabel(level: BendLevel): String = app.core.AppUtils.getStatusLabel(level)

/** The compiled `when` without a matching branch inside a replace group: ComposeErrors.noWhenBranch. */
@Suppress("UnusedReceiverParameter")
fun analytics.AnalyticsEventBuilder.missingBranch(composer: Composer, key: Int, unused: Boolean): Throwable =
    ComposeErrors.noWhenBranch(composer, key, unused)

/** The workout-type answer's icon and label (app.choice.PreferenceChoices). */
@Suppress("UnusedReceiverParameter")
fun app.billing.SharedUtils.getIconResId(preference: profile.ActivityPreference, selected: Boolean): Int =
    app.choice.PreferenceChoices.getIconResId(preference, selected)

@Suppress("UnusedReceiverParameter")
fun app.billing.SharedUtils.getLabelText(preference: profile.ActivityPreference): String =
    app.choice.PreferenceChoices.getLabelText(preference)
