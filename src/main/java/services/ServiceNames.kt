package services

import app.playback.PlayerDelegate
import schema.base.BaseSchema

/** An entry's id as ServiceBootstrap's sync compares them: the entry's value (a chance's issue id). */
internal fun PlayerDelegate.id(): String = value as String

/** The schema's entries (its items) as ServiceBootstrap's sync lists them. */
@Suppress("UNCHECKED_CAST")
internal fun BaseSchema.entries(): List<PlayerDelegate> = items as List<PlayerDelegate>
