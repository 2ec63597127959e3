package app.callbacks

import app.crash2.CrashReporter

/** The camera session whose surfaces ResourceLoadCallback checks (its secondary constructor): camera2's session. */
typealias CaptureSession = androidx.camera.camera2.internal.SynchronizedCaptureSession

/** Whether code of [o] already threw (ResourceLoadCallback skips the model then): the reporter's record. */
fun CrashReporter.isCrashed(o: Any): Boolean = isRecorded(o)
