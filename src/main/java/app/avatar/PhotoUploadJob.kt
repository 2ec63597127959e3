/*
 * Runs one of two suspend jobs on a coroutine scope, picked by the constructor used. Mode 0
 * uploads the avatar photo at the view model's local path and posts Success or Fail to its UI
 * state. VIP users get a remote upload plus a server profile update. Everyone else gets a Base64
 * copy of the file stored through the view model. Mode 1 launches one LoadCoroutine per source
 * flow, all feeding one indexed channel, and calls transform with the latest value of every flow
 * once each has emitted.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.avatar

import android.util.Base64
import app.profile.TrackingHelper
import app.api.ServerApi
import app.main.ui.PremiumState
import app.images.ImageCache
import app.logging.LogHub
import app.user.UserPrefs
import app.storage.PhotoStorage
import app.achievement.WsUserInfoStore
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.UNINITIALIZED
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import life.enerjoy.justfit.lanvafen.appserver.body.UserInfoBody

/**
 * Mode 0 comes only from the view-model constructor and mode 1 only from the flow constructor. The
 * fields the other mode needs are left null, so each path's non-null assertions depend on this
 * pairing.
 */
class PhotoUploadJob private constructor(
    private val mode: Int,
    private val viewModel: AvatarViewModel?,
    private val source: Array<out Flow<Any?>>?,
    private val transform: (suspend FlowCollector<Any?>.(Array<Any?>) -> Unit)?,
    private val collector: FlowCollector<Any?>?
) : suspend (CoroutineScope) -> Unit {

    constructor(viewModel: AvatarViewModel) : this(0, viewModel, null, null, null)

    constructor(
        transform: suspend FlowCollector<Any?>.(Array<Any?>) -> Unit,
        collector: FlowCollector<Any?>,
        source: Array<out Flow<Any?>>
    ) : this(1, null, source, transform, collector)

    override suspend fun invoke(scope: CoroutineScope) {
        if (mode == 0) {
            uploadPhoto()
        } else {
            combine(scope)
        }
    }

    private suspend fun uploadPhoto() {
        val viewModel = viewModel!!
        val path = viewModel.localUrlFlow.value
        // VIP users upload remotely; everyone else stores the photo locally.
        if (PremiumState.isVip()) {
            // The upload runs while holding avatarChannel, so it never overlaps another holder of
            // that lock.
            viewModel.avatarChannel.withLock {
                val uploadedUrl = PhotoStorage.upload(File(path))
                // An empty URL from the upload counts as a failed upload.
                if (uploadedUrl.isEmpty()) {
                    viewModel._uiState.postValue(PhotoUploadState.Fail)
                } else {
                    val previousUrl = viewModel.remoteUrlFlow.value
                    // The version passed in is one above the current value, so version 3 passes 4.
                    val versionedUrl = r6.g_2.s(uploadedUrl, viewModel.avatarVersionFlow.value + 1L)
                    WsUserInfoStore.avatarUrl = versionedUrl
                    if (!ServerApi.updateUser(UserInfoBody(avatar = versionedUrl))) {
                        // Server rejected the change: restore the previous avatar
                        WsUserInfoStore.avatarUrl = previousUrl
                        viewModel._uiState.postValue(PhotoUploadState.Fail)
                    } else {
                        // Only after the server accepts the change is the old URL's cached image
                        // evicted and the new path applied.
                        ImageCache.evict(previousUrl)
                        viewModel._url = null
                        viewModel.updateAvatarPath(versionedUrl, true)
                        TrackingHelper.trackEvent("SignUp_PhotoUpload_Success", LinkedHashMap())
                        LogHub.getInstance().logger.log("event: ".plus("SignUp_PhotoUpload_Success"))
                        viewModel._uiState.postValue(PhotoUploadState.Success)
                    }
                }
            }
        } else {
            viewModel.versionChannel.withLock {
                val file = File(path)
                // A missing file fails at once, before any read.
                if (!file.exists()) {
                    viewModel._uiState.postValue(PhotoUploadState.Fail)
                } else {
                    val bytes = file.readBytes()
                    // An empty file gives an empty string, and an encoding error gives null.
                    val encoded: String? = if (bytes != null && bytes.isNotEmpty()) {
                        try {
                            Base64.encodeToString(bytes, Base64.NO_WRAP)
                        } catch (e: IllegalArgumentException) {
                            null
                        }
                    } else {
                        ""
                    }
                    // The result is compared with true, so a false or null result takes the Fail
                    // branch.
                    if (AvatarViewModel.storeAvatarFile(viewModel, encoded!!) == true) {
                        ImageCache.evict(viewModel.remoteUrlFlow.value)
                        viewModel.updateAvatarPath(path, true)
                        // The local path itself is saved as the avatar URL.
                        UserPrefs.setAvatarUrl(path)
                        TrackingHelper.trackEvent("SignUp_PhotoUpload_Success", LinkedHashMap())
                        LogHub.getInstance().logger.log("event: ".plus("SignUp_PhotoUpload_Success"))
                        viewModel._uiState.postValue(PhotoUploadState.Success)
                    } else {
                        viewModel._uiState.postValue(PhotoUploadState.Fail)
                    }
                }
            }
        }
    }

    private suspend fun combine(scope: CoroutineScope) {
        val flowArr = this.source!!
        val length = flowArr.size
        // With no source flows, transform is never called.
        if (length == 0) return
        // Slots still holding UNINITIALIZED have not received a value yet
        val latestValues = arrayOfNulls<Any?>(length)
        latestValues.fill(UNINITIALIZED)
        // The channel is buffered with one slot per source flow.
        val resultChannel = Channel<IndexedValue<Any?>>(length)
        val counter = AtomicInteger(length)
        for (i6 in 0 until length) {
            scope.launch(block = LoadCoroutine(flowArr, i6, counter, resultChannel))
        }
        // Counts slots still waiting for their first value.
        var remainingAbsentValues = length
        val lastReceivedEpoch = ByteArray(length)
        // Each outer pass is one epoch, and lastReceivedEpoch records the epoch in which each slot
        // was last written.
        var currentEpoch: Byte = 0
        while (true) {
            ++currentEpoch
            // A closed or failed channel ends combine.
            var element = resultChannel.receiveCatching().getOrNull() ?: return
            // Drain everything already buffered, stopping when a slot repeats within this epoch
            while (true) {
                val index = element.index
                val previous = latestValues[index]
                latestValues[index] = element.value
                if (previous === UNINITIALIZED) {
                    remainingAbsentValues--
                }
                // With slot 0 buffered twice as A then B, A is stored and marked. B then
                // overwrites it and the loop breaks, so only the newest value is passed on.
                if (lastReceivedEpoch[index] == currentEpoch) break
                lastReceivedEpoch[index] = currentEpoch
                element = resultChannel.tryReceive().getOrNull() ?: break
            }
            // With two flows, transform first runs once both slots are filled, and then after
            // every later batch.
            if (remainingAbsentValues == 0) {
                transform!!.invoke(collector!!, latestValues)
            }
        }
    }
}
