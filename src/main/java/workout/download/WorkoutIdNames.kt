package workout.download

/** A workout id in its name form, without blanks around it (the downloader reads its round from the last digit). */
internal fun String.toName(): String = trim()
