package app.callbacks

/** The plan page's callbacks of the given kind (PlanViewModel.callbacks = PlanCallbacks(2)); nothing reads more than its kind yet. */
class PlanCallbacks(val kind: Int)
