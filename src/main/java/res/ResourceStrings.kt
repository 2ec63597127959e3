package res

/** The app's strings by resource id (getString) under the name app.core.AppUtils reads them by. */
typealias ResourceStrings = app.util9.AppUtils
