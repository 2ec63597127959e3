// Stands in for Material's sheet state-settling tracker's view access (app.sheet.SheetSettleTask, a copy of that tracker merged
// into the app, read the behaviours' own fields under short names): the sheet's view reference, which BottomSheetBehavior keeps
// package-private (read here, in its package) and SideSheetBehavior private (read by reflection).
package com.google.android.material.bottomsheet

import com.google.android.material.sidesheet.SideSheetBehavior
import java.lang.ref.Reference

object SheetViewRefs {
    @JvmStatic
    fun viewRef(behavior: BottomSheetBehavior<*>): Reference<*>? = behavior.viewRef

    @JvmStatic
    fun viewRef(behavior: SideSheetBehavior<*>): Reference<*>? =
        SideSheetBehavior::class.java.getDeclaredField("viewRef").apply { isAccessible = true }.get(behavior) as Reference<*>?
}
