// Library name: Media3's SurfaceSyncGroupCompatV34 makes the platform's SurfaceSyncGroup (API 34) under this name.
package compat

import android.window.SurfaceSyncGroup

object SurfaceSyncGroupFactory {
    @JvmStatic
    fun create(): SurfaceSyncGroup = SurfaceSyncGroup("exo-sync-b-334901521")
}
