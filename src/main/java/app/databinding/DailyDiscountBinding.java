package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;

/** View binding over layout/daily_discount.xml (written by hand): the views that the code touches. */
public final class DailyDiscountBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;
    public final com.google.android.material.button.MaterialButton actionButton;
    public final androidx.compose.ui.platform.ComposeView iapPriceCompose;
    public final android.widget.ImageView ivClose;
    public final android.widget.ImageView ivContent;
    public final android.view.View tv30s;
    public final android.widget.TextView tvChallenge;
    public final android.widget.TextView tvDay1;
    public final android.widget.TextView tvDay2;
    public final android.widget.TextView tvIapPriceShadow;
    public final android.widget.TextView tvMonth;
    public final android.widget.TextView tvPriceMonthly;
    public final android.widget.TextView tvWeekDay;
    public final android.widget.TextView tvYearPrice;

    public DailyDiscountBinding(android.widget.FrameLayout rootView) {
        this.rootView = rootView;
        this.actionButton = rootView.findViewById(R.id.action_button);
        this.iapPriceCompose = rootView.findViewById(R.id.iap_price_compose);
        this.ivClose = rootView.findViewById(R.id.iv_close);
        this.ivContent = rootView.findViewById(R.id.iv_content);
        this.tv30s = rootView.findViewById(R.id.tv30s);
        this.tvChallenge = rootView.findViewById(R.id.tv_challenge);
        this.tvDay1 = rootView.findViewById(R.id.tv_day1);
        this.tvDay2 = rootView.findViewById(R.id.tv_day2);
        this.tvIapPriceShadow = rootView.findViewById(R.id.tv_iap_price_shadow);
        this.tvMonth = rootView.findViewById(R.id.tv_month);
        this.tvPriceMonthly = rootView.findViewById(R.id.tv_price_monthly);
        this.tvWeekDay = rootView.findViewById(R.id.tv_week_day);
        this.tvYearPrice = rootView.findViewById(R.id.tv_year_price);
    }

    /** The views handed in are the root's own: the fields find them by id. */
    public DailyDiscountBinding(android.widget.FrameLayout rootView, View... views) {
        this(rootView);
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    public static DailyDiscountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DailyDiscountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.daily_discount, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DailyDiscountBinding bind(View view) {
        return new DailyDiscountBinding((android.widget.FrameLayout) view);
    }
}
