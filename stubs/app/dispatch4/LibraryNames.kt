// Library members as app.dispatch4.TaskDispatcher's library kinds call them (same package, so its lines stay as written):
// CameraX SurfaceRequest frontFacing = isPrimary (the primary input is the front texture), size = resolution;
// SurfaceOutput.requestSurface = getSurface; PreviewView.l0 = its surface provider, whose h = onSurfaceRequested;
// kotlinx CancellableContinuation.resume(dispatcher, value) = resumeUndispatched on that dispatcher.
@file:OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)

package app.dispatch4

import android.util.Size
import android.view.Surface
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceOutput
import androidx.camera.core.SurfaceRequest
import androidx.camera.view.PreviewView
import androidx.core.util.Consumer
import java.util.concurrent.Executor
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher

internal val SurfaceRequest.frontFacing: Boolean get() = isPrimary
internal val SurfaceRequest.size: Size get() = resolution
internal fun SurfaceOutput.requestSurface(executor: Executor, listener: Consumer<SurfaceOutput.Event>): Surface =
    getSurface(executor, listener)
internal val PreviewView.l0: Preview.SurfaceProvider get() = surfaceProvider
internal fun Preview.SurfaceProvider.h(request: SurfaceRequest) = onSurfaceRequested(request)
internal fun <T> CancellableContinuation<T>.resume(dispatcher: CoroutineDispatcher, value: T) =
    with(this) { dispatcher.resumeUndispatched(value) }
