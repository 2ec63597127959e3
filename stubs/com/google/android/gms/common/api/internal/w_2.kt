// Stand-in for a Firebase component factory interface (ComponentFactory.create) that R8 merged into
// app.tracking.TrackerConfig under this short name: registerComponent builds a component from its container.
package com.google.android.gms.common.api.internal

interface w_2 {
    fun registerComponent(container: app.callbacks.AnimatedViews): Any
}
