package app.model

/** The label that slides along with a progress bar (app.guide3.BoxConstraintsContent draws [text] at the progress). */
class ProgressValue(@JvmField val text: CharSequence)
