package logging

/** The app's debug log (its shared instance) under the name that ParrotTranslations imports. */
typealias AppLogger = app.util.Logger2
