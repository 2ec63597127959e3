package app.guide

import activity.GuideAppHolder
import guide.GuideApp

/** The guide's app object as the application set it at start; reading it before then fails. */
val guideApp: GuideApp
    get() = GuideAppHolder.guideApp as GuideApp?
        ?: throw UninitializedPropertyAccessException("lateinit property guideApp has not been initialized")

/** The same app object under the resources holder, where the guide's analytics actions read it. */
val app.ui2.StringResources.guideApp: GuideApp
    get() = app.guide.guideApp

/** The answered height as text (GuideAnalyticsAction's height event) = CursorUtil.formatHeight. */
fun app.beatmap.CursorUtil.Companion.heightOf(height: app.units.UnitValue): String =
    app.beatmap.CursorUtil.formatHeight(height)

/** An event with no parameters through the guide's app object (GuideAnalyticsAction's workout-type clicks). */
fun app.ui2.StringResources.logEvent(name: String) = app.guide.guideApp.logEvent(name, null)
