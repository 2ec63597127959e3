/*
 * Merges requests to settle a side or bottom sheet into one runnable posted on the sheet view's
 * next animation frame; in kind 1 it instead gathers the arguments for building a Q_2. postSettle
 * records the latest target state and posts only while posted is false. This class never clears
 * posted, so until something else does, later calls only overwrite targetState.
 */
package app.sheet;

import app.compose.DispatchRunnable;

import android.view.View;

import com.google.android.gms.common.api.internal.Q_2;
import com.google.android.gms.common.api.internal.u_2;
import com.google.android.gms.common.internal.I;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import dispatch.TaskRunnable;

import com.google.android.gms.common.Feature;
import com.google.android.material.bottomsheet.SheetViewRefs;

import java.lang.ref.Reference;

public final class SheetSettleTask {

    /**
     * Set after the first post, so the same runnable is not posted twice.
     */
    public boolean posted;
    public int targetState;
    // 0: side sheet settling, 1: API call builder, 2: bottom sheet settling
    public final int kind;
    public Object behavior;
    public Object runnable;

    /**
     * Leaves behavior and runnable null; runnable must hold a u_2 before build is called.
     */
    public SheetSettleTask() {
        kind = 1;
    }

    public Q_2 build() {
        // Passes I.a the message and whether runnable is set; a non-null value that is not a u_2
        // throws ClassCastException at the cast.
        I.a("execute parameter required", (u_2) runnable != null);
        return new Q_2(this, (Feature[]) behavior, posted, targetState);
    }

    public void postSettle(int state) {
        switch (kind) {
            case 0:
                {
                    SideSheetBehavior sideSheet = (SideSheetBehavior) behavior;
                    Reference viewRef = SheetViewRefs.viewRef(sideSheet);
                    // A missing or cleared view reference makes the call do nothing, not even
                    // store the state. Example: postSettle(3) then postSettle(4) before the
                    // runnable runs posts once and leaves targetState at 4.
                    if (viewRef != null && viewRef.get() != null) {
                        targetState = state;
                        if (!posted) {
                            ((View) viewRef.get()).postOnAnimation((DispatchRunnable) runnable);
                            posted = true;
                        }
                    }
                    return;
                }
            default:
                {
                    // Same coalescing for a bottom sheet and its view reference.
                    BottomSheetBehavior bottomSheet = (BottomSheetBehavior) behavior;
                    Reference viewRef = SheetViewRefs.viewRef(bottomSheet);
                    if (viewRef != null && viewRef.get() != null) {
                        targetState = state;
                        if (!posted) {
                            ((View) viewRef.get()).postOnAnimation((TaskRunnable) runnable);
                            posted = true;
                        }
                    }
                    return;
                }
        }
    }

    public SheetSettleTask(SideSheetBehavior sideSheet) {
        kind = 0;
        behavior = sideSheet;
        // The runnable is built once here, so every post reuses the same object.
        runnable = new DispatchRunnable(this, 7);
    }

    public SheetSettleTask(BottomSheetBehavior bottomSheet) {
        kind = 2;
        behavior = bottomSheet;
        runnable = new TaskRunnable(this, 4);
    }
}
