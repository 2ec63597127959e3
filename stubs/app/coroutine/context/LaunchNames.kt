// Library names: kotlinx.coroutines' launch (in the scope's context) and SupervisorJob as top-level functions of this
// package (download.Downloader imports them).
package app.coroutine.context

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch as launchIn

fun kotlinx.coroutines.CoroutineScope.launch(block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit): kotlinx.coroutines.Job =
    launchIn(block = block)

fun newJob(): CompletableJob = SupervisorJob()
