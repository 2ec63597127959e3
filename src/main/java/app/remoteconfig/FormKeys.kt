package app.remoteconfig

/** PrefsStore's name for the form's field keys (FormReader.config). */
typealias FormKeys = app.fields.FieldKeys
