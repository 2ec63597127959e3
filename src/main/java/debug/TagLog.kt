package debug

import app.config3.TagLogger

/** The debug-log switch under the name WSGuideFragment reads: TagLogger's (app.config3). */
val TAG_LOG: Boolean get() = TagLogger.enabled
