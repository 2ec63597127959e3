package app.profile

// The guide's answer enums (package profile) under the names that the plan, workout and
// settings code imports from app.profile. Java callers import the profile names themselves.
typealias Gender = profile.Gender
typealias BodyType = profile.BodyType
typealias ActivityLevel = profile.ActivityLevel
typealias TrainingLevel = profile.TrainingLevel
typealias FitnessLevel = profile.TrainingLevel
typealias ActivityPreference = profile.ActivityPreference
typealias AnswerOption = profile.GoalType
typealias MainGoal = profile.GoalType
typealias ProfileStage = profile.GoalType
typealias BendType = profile.BendLevel
typealias ClimbType = profile.ActivityChoice
typealias TypicalDay = profile.DailyLifeType
typealias MotivateType = profile.Motivation
typealias WorkoutPlace = profile.Intensity
typealias MeasurementSystem = units.UnitSystem
typealias InjuredAreaSet = profile.InjuredAreaSet
typealias InjuredArea = profile.InjuredAreaSet
