/*
 * Holds the daily-discount offer's views: an action button, a close icon, a content image, a
 * Compose price host with a text shadow, and day, month and price texts. Unlike the other
 * bindings, the constructor takes each view instead of the root and derives the root from the
 * action button's parent. bind looks every view up under the given view and passes them in the
 * constructor's parameter order, so the two lists must stay aligned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;

/**
 * View binding of the daily-discount offer (layout/daily_discount.xml, written by hand): the views that
 * SubscribeDailyDiscountFragment touches; it builds the binding from the views it looked up, and the root is
 * their ConstraintLayout.
 */
public final class DailyDiscountBinding implements ViewBinding {
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final com.google.android.material.button.MaterialButton actionButton;
    public final androidx.constraintlayout.widget.Guideline guideBottom;
    public final android.widget.ImageView ivClose;
    public final android.widget.ImageView ivContent;
    public final androidx.compose.ui.platform.ComposeView iapPriceCompose;
    public final android.widget.TextView tvIapPriceShadow;
    public final android.widget.TextView tvChallenge;
    public final android.widget.TextView tvDay1;
    public final android.widget.TextView tvDay2;
    public final android.widget.TextView tv30s;
    public final android.widget.TextView tvMonth;
    public final android.widget.TextView tvPriceMonthly;
    public final android.widget.TextView tvWeekDay;
    public final android.widget.TextView tvYearPrice;

    /**
     * Every argument is stored as passed; only actionButton is dereferenced, so it alone must be
     * non-null.
     */
    public DailyDiscountBinding(com.google.android.material.button.MaterialButton actionButton, androidx.constraintlayout.widget.Guideline guideBottom, android.widget.ImageView ivClose, android.widget.ImageView ivContent, androidx.compose.ui.platform.ComposeView iapPriceCompose, android.widget.TextView tvIapPriceShadow, android.widget.TextView tvChallenge, android.widget.TextView tvDay1, android.widget.TextView tvDay2, android.widget.TextView tv30s, android.widget.TextView tvMonth, android.widget.TextView tvPriceMonthly, android.widget.TextView tvWeekDay, android.widget.TextView tvYearPrice) {
        // This works only when the action button is a direct child of a ConstraintLayout. A null
        // button throws NullPointerException, and a parent of another type throws
        // ClassCastException. If the button is nested deeper, getRoot returns that inner layout
        // instead of the view given to bind.
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) actionButton.getParent();
        this.actionButton = actionButton;
        this.guideBottom = guideBottom;
        this.ivClose = ivClose;
        this.ivContent = ivContent;
        this.iapPriceCompose = iapPriceCompose;
        this.tvIapPriceShadow = tvIapPriceShadow;
        this.tvChallenge = tvChallenge;
        this.tvDay1 = tvDay1;
        this.tvDay2 = tvDay2;
        this.tv30s = tv30s;
        this.tvMonth = tvMonth;
        this.tvPriceMonthly = tvPriceMonthly;
        this.tvWeekDay = tvWeekDay;
        this.tvYearPrice = tvYearPrice;
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    public static DailyDiscountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DailyDiscountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Only the parent's LayoutParams are used while inflating; with attachToParent true,
        // parent must be non-null.
        View root = inflater.inflate(R.layout.daily_discount, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DailyDiscountBinding bind(View view) {
        // Each lookup searches view and its descendants, and a missing id passes null. Only a null
        // action_button breaks construction, because the root is derived from it.
        return new DailyDiscountBinding(view.findViewById(R.id.action_button), view.findViewById(R.id.guide_bottom), view.findViewById(R.id.iv_close), view.findViewById(R.id.iv_content), view.findViewById(R.id.iap_price_compose), view.findViewById(R.id.tv_iap_price_shadow), view.findViewById(R.id.tv_challenge), view.findViewById(R.id.tv_day1), view.findViewById(R.id.tv_day2), view.findViewById(R.id.tv_30s), view.findViewById(R.id.tv_month), view.findViewById(R.id.tv_price_monthly), view.findViewById(R.id.tv_week_day), view.findViewById(R.id.tv_year_price));
    }
}
