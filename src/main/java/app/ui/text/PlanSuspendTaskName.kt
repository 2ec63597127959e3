package app.ui.text

/** The plan's merged suspend tasks under the name TextInputBridge starts the input session with (task 4: establishTextInputSession). */
typealias PlanSuspendTask = app.plan.task.PlanSuspendTask
