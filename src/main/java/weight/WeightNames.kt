package weight

import app.units.UnitValue

/**
 * The guide's weight answers as its weight and goal-weight pages hold them (LambdaDispatcher2 kinds 12/13): a unit
 * system with an amount, the app's UnitValue (OnboardingViewModel's currentWeightValue / goalWeightSource).
 */
typealias WeightValue = UnitValue
typealias GoalWeight = UnitValue
