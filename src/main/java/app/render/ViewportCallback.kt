package app.render

import android.media.CamcorderProfile

/** A video surface's sources and targets, and the camera's recording profiles. */
interface ViewportCallback {
    fun createShaderSource(width: Int, height: Int): ShaderSource
    fun setRenderTarget(target: RenderTarget)
    fun getCamcorderProfile(cameraId: Int, quality: Int): CamcorderProfile
    fun hasProfile(cameraId: Int, quality: Int): Boolean
}
