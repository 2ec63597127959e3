package res

/** The app's strings by resource id (getString) under the name app.core.AppUtils reads them by. */
typealias ResourceStrings = app.util9.AppUtils

/** The app's strings by resource id as they are (getString, no formatting) under the name app.actions.ActionDispatcher reads them by. */
typealias ResUtils = app.util9.AppUtils
