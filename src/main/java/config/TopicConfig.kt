package config

/** The remote config's topic values under the name the debug page reads them by (app.debug.guide.DebugTestActionHandler). */
typealias TopicConfig = app.config2.RemoteConfigReader
