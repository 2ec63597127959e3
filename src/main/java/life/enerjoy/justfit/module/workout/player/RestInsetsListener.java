/*
 * Kotlin function of one argument that takes a WindowInsetsCompat and copies the bottom edge of
 * one inset type into the bottom padding of the view captured at construction. The left, top and
 * right paddings are kept as they are.
 */
package life.enerjoy.justfit.module.workout.player;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class RestInsetsListener extends Lambda implements Function1 {
    public final View $view;

    public RestInsetsListener(View view) {
        super(1);
        this.$view = view;
    }

    @Override
    public final Object invoke(Object obj) {
        WindowInsetsCompat windowInsets = (WindowInsetsCompat) obj;
        View view = this.$view;
        // Applies the system inset of type 2 as the view's bottom padding.
        int bottomInset = windowInsets.getInsets(2).bottom;
        // The bottom padding is replaced rather than added to, so repeated inset dispatches set
        // the same value instead of growing it.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottomInset);
        return Unit.INSTANCE;
    }
}
