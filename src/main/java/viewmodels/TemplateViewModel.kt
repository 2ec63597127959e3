package viewmodels

// The activity template page's view model (ActivityTemplateFragment.templateViewModel, handed down its list to
// ActivityTemplateListContent and ActivityTemplateClickAction): app.workout4.WorkoutActionViewModel.
typealias TemplateViewModel = app.workout4.WorkoutActionViewModel
