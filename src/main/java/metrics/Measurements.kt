package metrics

/** The weight conversions under the name StepCollector kinds 8/9 call (floatValue: a weight in kilograms). */
typealias Measurements = app.weight.WeightUnits
