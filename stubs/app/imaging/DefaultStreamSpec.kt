package app.imaging

import androidx.camera.core.impl.TagBundle

// CameraX's tag bundle of a frame's capture result: EMPTY is TagBundle.emptyBundle().
object DefaultStreamSpec {
    @JvmField
    val EMPTY: TagBundle = TagBundle.emptyBundle()
}
