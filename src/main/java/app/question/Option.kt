package app.question

/** One answer option of a [Question]. */
class Option(val value: String)
