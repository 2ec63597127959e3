// Stand-ins for CameraX's capture-result image info as app.util2.TaggedWrapper.wrapCameraInfo builds it: a capture
// result with no request metadata (CaptureConfig: its tag bundle and timestamp) and the ImageInfo read from it.
package app.metadata

import androidx.camera.core.impl.TagBundle

class CaptureConfig(@JvmField val metadata: Any?, @JvmField val tagBundle: TagBundle, @JvmField val timestamp: Long)
