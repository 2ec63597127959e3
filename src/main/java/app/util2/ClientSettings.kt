package app.util2

/** The test-solution config's session client settings (TsConfigParser: its kind 15 holds a clientconfig.DefaultConfig). */
typealias ClientSettings = TaggedWrapper
