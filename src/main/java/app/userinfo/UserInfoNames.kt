package app.userinfo

/** The user's main goal (UserPrefs "userMainGoal"): the guide's GoalType. */
typealias MainGoal = profile.GoalType

/** A height ruler's unit: 0 Imperial (inches), 1 Metric (millimetres), as units.UnitSystem orders them. */
typealias HeightUnit = units.UnitSystem
