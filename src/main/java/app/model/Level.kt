package app.model

/** The body type levels the guide's body type question slides over (app.guide3.GuideContentLambda): profile.BodyType. */
typealias Level = profile.BodyType
