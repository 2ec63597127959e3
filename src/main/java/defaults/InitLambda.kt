package defaults

/** A guide page's on-resume view event in compiled form (kind = the page), as the bend page's IndexedAction(15) is:
 *  app.billing3.TrackingAction (WorkoutComposables.PreferenceScreen's InitLambda(17)). */
typealias InitLambda = app.billing3.TrackingAction
