package app.guide

import activity.GuideAppHolder
import guide.GuideApp

/** The guide's app object as the application set it at start; reading it before then fails. */
val guideApp: GuideApp
    get() = GuideAppHolder.guideApp as GuideApp?
        ?: throw UninitializedPropertyAccessException("lateinit property guideApp has not been initialized")
