package life.enerjoy.core.widget.banner.provider;

import C2.h_2;

import scroll.ConfigurableSmoothScroller;

import H4.D_2;
import H4.a0_2;
import H4.f0_2;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollDurationManger extends LinearLayoutManager {
    protected ScrollDurationManger() {
        super(0);
    }

    @Override
    public final void B0(RecyclerView recyclerView, int position) {
        D_2 smoothScroller = new ConfigurableSmoothScroller(this, recyclerView.getContext(), 0);
        smoothScroller.a = position;
        C0(smoothScroller);
    }

    @Override
    public final void E0(f0_2 state, int[] sizes) {
        throw null;
    }

    @Override
    public final void V(a0_2 recycler, f0_2 state, h_2 nps) {
        throw null;
    }

    @Override
    public final boolean j0(int action, Bundle bundle) {
        throw null;
    }

    /**
     * Always returns false without moving, whatever child rectangle is requested.
     */
    @Override
    public final boolean o0(RecyclerView recyclerView, View view, Rect rect, boolean immediate, boolean focusedChildVisible) {
        return false;
    }
}
