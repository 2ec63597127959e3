package life.enerjoy.justfit.module.workout.player;

import android.view.View;

import d3.h1_2;

import hd.m_2;

import td.l_2;

import ud.k_2;

/**
 * Applies window insets to the rest screen's root view.
 */
public final class RestInsetsListener extends k_2 implements l_2 {
    public final View $view;

    public RestInsetsListener(View view) {
        super(1);
        this.$view = view;
    }

    @Override
    public final Object j(Object obj) {
        h1_2 windowInsets = (h1_2) obj;
        View view = this.$view;
        // Applies the system inset of type 2 as the view's bottom padding.
        int bottomInset = windowInsets.a(2).d;
        // The bottom padding is replaced, not increased, so repeated inset dispatches do not
        // accumulate. With a bottom inset of 48 and an existing padding of 16, the result is 48.
        // Left, top and right padding are kept.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottomInset);
        return m_2.a;
    }
}
