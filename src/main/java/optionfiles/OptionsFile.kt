package optionfiles

/** A login's options file ("ts_separate_<id>.options", app.dispatch3.ThunkDispatcher kind 15): the SDK's named options file. */
typealias OptionsFile = fr.KeyValueStore
