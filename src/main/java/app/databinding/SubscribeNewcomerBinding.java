/*
 * Wraps the newcomer subscribe layout, whose root is a ConstraintLayout, and looks up ten children
 * in the constructor: text views, images, a guideline, a ComposeView, a button and a plain View.
 * Every inflate route goes through bind, so whichever way the binding is built, the root must be a
 * ConstraintLayout and the fields are filled from it the same way.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;

/** View binding over layout/subscribe_newcomer.xml (written by hand): the views that the code touches. */
public final class SubscribeNewcomerBinding implements ViewBinding {
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final com.google.android.material.button.MaterialButton actionButton;
    public final androidx.constraintlayout.widget.Guideline guideline;
    public final android.widget.ImageView ivClose;
    public final android.widget.ImageView ivContent;
    public final androidx.compose.ui.platform.ComposeView planView;
    public final android.view.View setOnClickListener;
    public final android.widget.TextView termsText;
    public final android.widget.TextView tvDiscount;
    public final android.widget.TextView tvNewcomer;
    public final android.widget.TextView tvPrice;

    /**
     * findViewById searches the whole subtree under the root, so nested views are found too; if an
     * id repeats, the first match that search reaches is the one kept.
     */
    public SubscribeNewcomerBinding(androidx.constraintlayout.widget.ConstraintLayout rootView) {
        this.rootView = rootView;
        this.actionButton = rootView.findViewById(R.id.action_button);
        this.guideline = rootView.findViewById(R.id.guideline);
        this.ivClose = rootView.findViewById(R.id.iv_close);
        this.ivContent = rootView.findViewById(R.id.iv_content);
        this.planView = rootView.findViewById(R.id.plan_view);
        this.setOnClickListener = rootView.findViewById(R.id.set_on_click_listener);
        this.termsText = rootView.findViewById(R.id.terms_text);
        this.tvDiscount = rootView.findViewById(R.id.tv_discount);
        this.tvNewcomer = rootView.findViewById(R.id.tv_newcomer);
        this.tvPrice = rootView.findViewById(R.id.tv_price);
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    public static SubscribeNewcomerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SubscribeNewcomerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, the root is appended as the parent's last child through
        // addView; a null parent then throws.
        View root = inflater.inflate(R.layout.subscribe_newcomer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SubscribeNewcomerBinding bind(View view) {
        // bind skips inflation, so it suits a view already inflated elsewhere, as long as that
        // view is this layout's ConstraintLayout root.
        return new SubscribeNewcomerBinding((androidx.constraintlayout.widget.ConstraintLayout) view);
    }
}
