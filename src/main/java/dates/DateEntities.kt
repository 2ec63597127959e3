package dates

/** The date wheel's day values and range (SwitchLambda kind 18, the weight log's picker): app.tracking.DateValue. */
typealias DateEntities = app.tracking.DateValue
