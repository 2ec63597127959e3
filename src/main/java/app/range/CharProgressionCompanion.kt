package app.range

/** CharProgression's companion as compiled code builds it (the constructor's marker argument is unused). */
class CharProgressionCompanion(@Suppress("UNUSED_PARAMETER") marker: Any?)
