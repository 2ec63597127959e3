package appcontext

/** The application context holder (mainContext) under the name that ParrotTranslations uses. */
typealias Juicer = app.mainthread.MainThreadHelper
