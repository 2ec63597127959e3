/*
 * Horizontal, non-reversed LinearLayoutManager whose smooth scrolls run through a
 * ConfigurableSmoothScroller built from the RecyclerView's context, and which declines every
 * request to scroll a child rectangle into view.
 */
package life.enerjoy.core.widget.banner.provider;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import scroll.ConfigurableSmoothScroller;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollDurationManger extends LinearLayoutManager {
    protected ScrollDurationManger() {
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, and false keeps the layout order
        // unreversed.
        super(null, 0, false);
    }

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = new ConfigurableSmoothScroller(this, recyclerView.getContext(), 0);
        // The target must be set before startSmoothScroll hands the scroller to the RecyclerView
        // to run.
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    public final void E0(RecyclerView.State state, int[] sizes) {
        throw null;
    }

    public final void V(RecyclerView.Recycler recycler, RecyclerView.State state, AccessibilityNodeInfoCompat nps) {
        throw null;
    }

    public final boolean j0(int action, Bundle bundle) {
        throw null;
    }

    @Override
    public final boolean requestChildRectangleOnScreen(RecyclerView recyclerView, View view, Rect rect, boolean immediate, boolean focusedChildVisible) {
        // Returning false reports that no scroll was made, so focus changes and child rectangle
        // requests do not move the list.
        return false;
    }
}
