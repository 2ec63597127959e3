package app.actions

import app.guide.GuideOption

/** The option's picture (SwitchLambda kind 4): the selection's icon resource. */
internal val GuideOption.imageRes: Int get() = icon
