// Stand-in for a merged runnable under Firebase messaging's short name p_2 (BackgroundTask kind 2 posts it on the
// event bus after an upload): hands the upload's state and whether it succeeded to the session's scheduler.
package com.google.firebase.messaging

import app.review2.ReportSession

class p_2(
    @JvmField val scheduler: ((ReportSession.UploadState, Boolean) -> Unit)?,
    @JvmField val state: ReportSession.UploadState,
    @JvmField val success: Boolean,
) : Runnable {
    override fun run() {
        scheduler?.invoke(state, success)
    }
}
