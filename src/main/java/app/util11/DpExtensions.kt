package app.util11

/** dp to whole pixels on the system display (ScrollFadeListener's 4.dpToPxInt()), as SharedUtils.dpToPxInt. */
fun Int.dpToPxInt(): Int = SharedUtils.dpToPxInt(this)
