package schedule

/** The weekly schedule dialog's actions (app.compose.ComposeLambda kind 18: 0 confirms): the first commit's ScheduleDialogCallback. */
typealias WeeklyDialogAction = app.schedule.ScheduleDialogCallback
