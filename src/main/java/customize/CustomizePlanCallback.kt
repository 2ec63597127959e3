package customize

/**
 * The plan tab's all-done row action (ProfileItemDelegate's customize-plan kind): run when the row's
 * button is tapped. PlanTabFragment passes it as a lambda, `ProfileItemDelegate { }`.
 */
typealias CustomizePlanCallback = () -> Unit
