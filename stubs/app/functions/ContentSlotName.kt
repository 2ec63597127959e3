// Library name: a compiled composable lambda with one parameter (receiver, composer, changed) = slots.ContentSlot, under
// the package app.lambdas2.PlanSettingContent imports it from.
package app.functions

typealias ContentSlot = slots.ContentSlot
