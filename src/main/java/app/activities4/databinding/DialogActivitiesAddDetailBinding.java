/*
 * Binds the activities add-detail dialog's layout: a date wheel picker, the title, centre and mm
 * texts, the value input, the done button, a line, a footer and a background image. Every inflate
 * path ends in bind, and bind ends in the one-argument constructor. That constructor fills each
 * public field by looking up its id under the root once. Code that holds the binding reads and
 * writes these views directly, so the fields are final and never refreshed.
 */
package app.activities4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;

/** View binding over layout/dialog_activities_add_detail.xml (written by hand): the views that the code touches. */
public final class DialogActivitiesAddDetailBinding implements ViewBinding {
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final life.enerjoy.justfit.module.profile.picker.wheel.DateWheelLayout centerStartTimestampPicker;
    public final android.widget.TextView centerText;
    public final android.widget.ImageView centerTextBg;
    public final com.google.android.material.button.MaterialButton doneButton;
    public final android.view.View lightLine;
    public final android.widget.TextView mmText;
    public final android.widget.TextView titleText;
    public final android.widget.TextView valueInput;
    /** The dialog's footer, hidden while the keyboard is up (MultiLambda kind 13). */
    public final android.view.View footerView;

    /**
     * Each lookup searches the root's whole view tree, so the views may be nested at any depth. An
     * id missing from the layout leaves its field null.
     */
    public DialogActivitiesAddDetailBinding(androidx.constraintlayout.widget.ConstraintLayout rootView) {
        this.rootView = rootView;
        this.centerStartTimestampPicker = rootView.findViewById(R.id.center_start_timestamp_picker);
        this.footerView = rootView.findViewById(R.id.footer_view);
        this.centerText = rootView.findViewById(R.id.center_text);
        this.centerTextBg = rootView.findViewById(R.id.center_text_bg);
        this.doneButton = rootView.findViewById(R.id.done_button);
        this.lightLine = rootView.findViewById(R.id.light_line);
        this.mmText = rootView.findViewById(R.id.mm_text);
        this.titleText = rootView.findViewById(R.id.title_text);
        this.valueInput = rootView.findViewById(R.id.value_input);
    }

    /** The views handed in are the root's own: the fields find them by id. */
    public DialogActivitiesAddDetailBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, View... views) {
        this(rootView);
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogActivitiesAddDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used by the inflater only for the root's layout params. Attaching is done
     * separately, so a true attachToParent with a null parent would fail at addView.
     */
    public static DialogActivitiesAddDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_activities_add_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The cast requires the view to be this layout's root ConstraintLayout. Handing in any other
     * view type throws ClassCastException.
     */
    public static DialogActivitiesAddDetailBinding bind(View view) {
        return new DialogActivitiesAddDetailBinding((androidx.constraintlayout.widget.ConstraintLayout) view);
    }
}
