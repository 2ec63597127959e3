/*
 * Drives the resource download for one workout at a time and reports its progress through
 * LiveData. requestDownload gathers every preview audio URL and resource of the workout and
 * decides which still need fetching. It records them in pendingUris and downloadPaths, then
 * registers downloadListener on the tracker and posts timeoutTask. updateProgress averages the
 * tracker's per-download percentages into the state, and updateState publishes each new state and
 * fails the download when progress stalls. stopListening undoes the registration, and activeUris
 * is shared by every instance.
 */
package workout.download

import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.media3.common.MediaItem
import app.coroutine4.EventLiveData
import app.util6.AppUtils
import app.util8.AppHelpers
import app.workout.Workout
import workout.WorkoutAppImpl
import workoutapp.WorkoutAppHolder
import dispatch.TaskRunnable
import downloads.DownloadTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WorkoutResourceDownloader constructor(
    val downloadTracker: DownloadTracker,
) {
    val scope = CoroutineScope(Dispatchers.IO)
    val logger = AppUtils.getLogger("workout_resource_downloader")
    /**
     * Starts non-null, so the non-null reads in updateState and the null check in requestDownload
     * pass; the initial value has progress 1.0 and state Unknown.
     */
    val state = MutableLiveData(WorkoutDownloadUiState("", 0, 0, 1.0f, DownloadState.Unknown))
    val uiStateChanges = EventLiveData<WorkoutDownloadUiState?>(4)
    val completionEvents = EventLiveData<Unit>(4)

    /** The state changes and the completion under the names the workout list page observes (WorkoutListFragment: startEvents
     * starts the workout once its resources are in, WorkoutStartHandler kind 0; messages, WorkoutListClickHandler kind 5). */
    val startEvents get() = uiStateChanges
    val messages get() = completionEvents
    /**
     * URIs whose download percentages updateProgress averages; each request replaces the set
     * rather than merging into it.
     */
    var pendingUris:Set<String> = emptySet()
    /**
     * Download ids of pendingUris, looked up through the tracker; updateProgress and the stall
     * check in updateState remove these downloads on failure.
     */
    var downloadPaths:Set<String> = pendingUris

    /**
     * Keeps downloadListener from being added twice; stopListening clears it.
     */
    var listening = false

    val downloadListener = ContinuationForPostBody(this)

    val timeoutTask = TaskRunnable(this, 3)
    val handler = Handler(Looper.getMainLooper())
    /**
     * Time of the last change in progress at thousandths precision; updateState measures the
     * 10-second stall from here.
     */
    var lastProgressTime: Long = System.currentTimeMillis()

    /**
     * Returns true if all files are already downloaded. False otherwise.
     */
    fun requestDownload(workout: Workout): Boolean {
        // Skips a repeat request for the workout that is already Downloading; any other workout,
        // or the same workout in another state, restarts the flow.
        val shouldDownload =
            state.value != null && !(state.value?.workoutId == workout.id && state.value?.downloadState == DownloadState.Downloading)
        if (shouldDownload) {
            updateState {
                it.copy(
                    workoutId = workout.id,
                    workoutType = workout.typeInt,
                    workoutRound = workout.specialPlanRounds,
                    progress = 1.0f,
                    downloadState = DownloadState.Downloading
                )
            }
            // Drops the listener and pending timeout of a previous request before the new URI sets
            // are built.
            stopListening()
            val allUris = mutableSetOf<String>()
            workout.sets.forEach {
                it.actions.forEach { action ->
                    if (action.previewAudioUrl.length > 0) {
                        allUris.add(action.previewAudioUrl)
                    }
                    action.resources?.let { allUris += it }
                }
            }
            val connectivityManager =
                AppHelpers.instance2.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Any exception while reading the network counts as offline.
            val isOnline = try {connectivityManager.activeNetworkInfo?.isAvailable == true}
            catch (e:Exception) {
                e.printStackTrace()
                false
            }
            // When online and some URI is not yet in the shared activeUris, download ids are
            // looked up off the main thread; otherwise completion is judged from the tracker's
            // current downloads.
            if (isOnline && !activeUris.containsAll(allUris)) {
                updateState {
                    it.copy(
                        downloadState = DownloadState.LoadingUrl
                    )
                }
                // Only URIs not started by any instance are tracked, so progress is averaged over
                // this subset alone.
                val urisToDownload = allUris.filter { !activeUris.contains(it) }.toSet()
                scope.launch {
                    val paths = urisToDownload.mapNotNull {
                        downloadTracker.getDownloadId(it)
                    }
                    // Posted to the main thread after the download ids are looked up, so the uris are
                    // marked active only then.
                    handler.post {
                        activeUris.addAll(urisToDownload)
                        this@WorkoutResourceDownloader.pendingUris = urisToDownload
                        this@WorkoutResourceDownloader.downloadPaths = paths.toSet()
                        if (!listening) {
                            listening = true
                            downloadTracker.listeners.add(downloadListener)
                            // timeoutTask runs 1500 ms after listening starts unless stopListening
                            // removes it first.
                            handler.postDelayed(timeoutTask, 1500)
                            // The state is LiveData, set on the main thread: the first progress is posted there.
                            handler.post { updateProgress() }
                        }
                    }
                }
                return false
            } else {
                val requiredUris = HashSet(allUris)
                // Keeps only URIs whose tracker download is not in state 3; a URI with no download
                // entry stays required.
                requiredUris.removeAll(
                    allUris.filter {
                        downloadTracker.downloads[Uri.parse(it)]?.state == 3
                    }
                )
                return if (requiredUris.isNotEmpty()) {
                    val fileSet = HashSet<String>()
                    requiredUris.forEach { img ->
                        val path = downloadTracker.getDownloadId(img)
                        path?.let {
                            fileSet.add(it)
                        }
                    }
                    this.pendingUris = requiredUris.toSet()
                    this.downloadPaths = fileSet.toSet()
                    if (!listening) {
                        listening = true
                        downloadTracker.listeners.add(downloadListener)
                        handler.postDelayed(timeoutTask, 1500)
                        // Runs synchronously here; when offline, updateProgress at once removes
                        // downloadPaths and reports DownloadFailure unless the pending percentages
                        // already average 100.
                        updateProgress()
                    }
                    false
                } else {
                    updateState {
                        it.copy(
                            progress = 1.0f,
                            downloadState = DownloadState.DownloadSuccess,
                        )
                    }
                    // True only when no URI needs fetching, which includes a workout with no URIs
                    // at all.
                    true
                }
            }
        } else {
            return false
        }
    }

    fun updateProgress() {
        // The online check is repeated on each call, so a dropped connection turns the next update
        // into a failure.
        val isOnline =
            (WorkoutAppHolder.workoutApp as WorkoutAppImpl).application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val isNOtOnline = if (isOnline.activeNetworkInfo?.isAvailable == true) 0 else 1

        val pendingUris = this.pendingUris
        var progressValue = 0.0f
        // With nothing pending, progress stays 0 and the state stays Downloading while online.
        if (!pendingUris.isEmpty()) {
            var progressSum = 0.0f
            for (uri in pendingUris) {
                // Looks up the download by the URI from MediaItem's local configuration, whereas
                // the check in requestDownload uses Uri.parse.
                val download = downloadTracker.downloads[MediaItem.fromUri(uri).localConfiguration!!.uri]
                val percent = if (download != null) {
                    // A download in state 3 whose bytesDownloaded falls short of contentLength is
                    // logged and removed, and counts as 0.
                    if (download.state != 3 || download.contentLength <= download.bytesDownloaded) {
                        download.percentDownloaded
                    } else {
                        // Completed with fewer bytes than expected: report it and discard the download.
                        WorkoutAppHolder.workoutApp
                        val params = mapOf("ActionID" to uri).toMutableMap()
                        AppHelpers.getAnalytics().logger.log("event: Workout_Resources_Request_Failure $params")
                        downloadTracker.downloads.remove(download.request.uri)
                        downloadTracker.downloadManager.removeDownload(download.request.id)
                        0.0f
                    }
                } else {
                    0.0f
                }
                // A negative percentage adds nothing but still counts in the divisor: pending
                // values 80 and -1 give 80 / 2 / 100 = 0.4.
                if (percent < 0.0f) {
                    continue
                }
                progressSum += percent
            }
            // Mean percentage scaled down by 100; for example, 50 and 100 give 150 / 2 / 100 =
            // 0.75.
            progressValue = progressSum / pendingUris.size / 100.0f
        }
        val state =
            if (progressValue >= 1.0f) {
                stopListening()
                DownloadState.DownloadSuccess
            } else if (isNOtOnline==1) {
                for (path in downloadPaths) {
                    downloadTracker.downloadManager.removeDownload(path)
                }
                // completionEvents fires on this failure path, not on success.
                completionEvents.value = Unit
                stopListening()
                DownloadState.DownloadFailure
            } else {
                DownloadState.Downloading
            }

        updateState {
            it.copy(progress = progressValue, downloadState = state)
        }
    }

    /**
     * A second call does nothing because listening is already false.
     */
    fun stopListening() {
        if (listening) {
            listening = false
            downloadTracker.listeners.remove(downloadListener)
            handler.removeCallbacks(timeoutTask)
        }
    }

    /**
     * Applies transform to the current state and publishes the result to both state and
     * uiStateChanges; setting LiveData values directly requires the main thread.
     */
    fun updateState(transform: (WorkoutDownloadUiState) -> WorkoutDownloadUiState) {
        val oldUiState = state.value!!
        state.value = state.value?.let(transform)
        uiStateChanges.value = state.value
        val newUiState = state.value!!

        val currentTime = System.currentTimeMillis()

        // Progress is compared at thousandths: 0.4 and 0.4004 both give 400, so that counts as no
        // progress and the stall clock keeps running.
        if ((oldUiState.progress * 1000).toInt() != (newUiState.progress * 1000).toInt()) {
            lastProgressTime = System.currentTimeMillis()

        } else {
            val timeSinceLastProgress = currentTime - lastProgressTime
            // If progress has stalled for over 10000 ms while the state stays Downloading, the
            // downloads are removed, completionEvents fires and the state turns to
            // DownloadFailure.
            if (timeSinceLastProgress > 10000 && oldUiState.downloadState == DownloadState.Downloading && newUiState.downloadState == DownloadState.Downloading) {
                for (path in downloadPaths) {
                    downloadTracker.downloadManager.removeDownload(path)
                }
                completionEvents.value = Unit
                stopListening()
                // The nested call sees the new state as DownloadFailure, so the stall branch
                // cannot run again.
                updateState { it.copy(downloadState = DownloadState.DownloadFailure) }
            }
        }
    }

    companion object {
        /**
         * Shared by every instance; this class only adds to it and never removes from it.
         */
        val activeUris = linkedSetOf<String>()
    }
}
