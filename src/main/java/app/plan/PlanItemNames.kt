package app.plan

// The plan list's rows under the names that the plan tab's files (app.lambdas2, app.adapter,
// profile.ui) import: the same classes as MyPlanBlockItem, MyPlanDayItem and MyPlanDetailActionItem.
typealias BlockItem = MyPlanBlockItem
typealias DayItem = MyPlanDayItem
typealias DetailActionItem = MyPlanDetailActionItem
