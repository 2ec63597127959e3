package resources

/** The app's strings as RateAlertClickListener reads them (getString(id)): xe.AppResources. */
typealias AppResources = xe.AppResources
