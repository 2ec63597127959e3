package app.ui.selection

import activity.template.ActivityTemplateJson

/** The template's switch under the Java getter name that TextActionCoroutine kind 11 reads. */
val ActivityTemplateJson.isActivitySwitch: Boolean
    get() = activitySwitch
