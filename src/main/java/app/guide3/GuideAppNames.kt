package app.guide3

import app.ui2.StringResources
import guide.GuideApp

/** The guide's app object under the resources holder, where GuideAnalyticsClick reads it (= app.guide.guideApp). */
val StringResources.guideApp: GuideApp
    get() = app.guide.guideApp
