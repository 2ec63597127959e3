package vg

/** The action at the end of a page's title bar (LanguageChooseFragment's confirm): its text, whether it takes taps, and the tap. */
class TitleAction(val text: String, val enabled: Boolean, val onClick: () -> Unit)
