package app.ui.callbacks

import app.guide4.CloseRetainFragment

/** Something still writing the page's purchase log: the close-retain page holds none, so after a failed purchase it always
 *  leaves (the kind's own comment: a null logger counts as not logging), as GuideRetainFragment does. */
fun interface RetainLogger { fun isLogging(): Boolean }

val CloseRetainFragment.logger: RetainLogger? get() = null
