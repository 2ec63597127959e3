package app.guide

/** The guide's option with its picture as app.actions.SwitchLambda kind 4 draws it: the guide's selection (app/guide3/ItemRenderer hands it). */
typealias GuideOption = app.guide5.GuideSelection
