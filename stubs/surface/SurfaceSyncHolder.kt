// Stands in for Media3's SurfaceSyncGroupCompatV34 (a PlayerView internal): it holds the sync group of a surface
// view's redraw until the view is drawn.
package surface

import android.window.SurfaceSyncGroup

class SurfaceSyncHolder {
    @JvmField
    var syncGroup: SurfaceSyncGroup? = null
}
