package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;

/** View binding over layout/date_title.xml (written by hand): the views that the code touches. Its root is the view
 * group that holds them (DateTitleView inflates view_date_title into itself and binds itself). */
public final class DateTitleBinding implements ViewBinding {
    private final android.view.ViewGroup rootView;
    public final android.widget.ImageView ivNext;
    public final android.widget.ImageView ivPrev;
    public final android.widget.TextView tvTitle;

    public DateTitleBinding(android.view.ViewGroup rootView) {
        this.rootView = rootView;
        this.ivNext = rootView.findViewById(R.id.iv_next);
        this.ivPrev = rootView.findViewById(R.id.iv_prev);
        this.tvTitle = rootView.findViewById(R.id.tv_title);
    }

    @Override
    public android.view.ViewGroup getRoot() {
        return rootView;
    }

    public static DateTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DateTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.date_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DateTitleBinding bind(View view) {
        return new DateTitleBinding((android.view.ViewGroup) view);
    }
}
