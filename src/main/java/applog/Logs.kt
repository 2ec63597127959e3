package applog

/** The app's debug log under the name that the streak repository imports: [app.util.Logger2] (its companion's logger). */
typealias Logs = app.util.Logger2
