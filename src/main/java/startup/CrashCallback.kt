package startup

import app.config2.CrashListener

/** The application's crash attachment request, registered at start (CrashHandler.listeners). */
object CrashCallback : CrashListener
