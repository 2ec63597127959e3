/*
 * Gathers the editing form's views from one LinearLayout root, looking each up once in the
 * constructor: the amount field, the cancel, close, delete and save buttons, the date text and
 * wheel, the name and calorie texts, and a keyboard dismiss area. The binding keeps no state
 * beyond these references. inflate and bind only build the tree and hand its root to the
 * constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;

/** View binding over layout/activities_edit_detail.xml (written by hand): the views that the code touches. */
public final class ActivitiesEditDetailBinding implements ViewBinding {
    private final android.widget.LinearLayout rootView;
    public final android.widget.EditText amountEdit;
    public final com.google.android.material.button.MaterialButton cancelButton;
    public final com.google.android.material.button.MaterialButton closeButton;
    public final android.widget.TextView dateText;
    public final life.enerjoy.justfit.module.profile.picker.wheel.DateWheelLayout dateWheel;
    /** The date wheel as MultiLambda's keyboard step hides it (the same view). */
    public final life.enerjoy.justfit.module.profile.picker.wheel.DateWheelLayout datePicker;
    public final com.google.android.material.button.MaterialButton deleteButton;
    public final android.view.View keyboardDismissArea;
    public final android.widget.TextView nameText;
    /** The calories of the typed amount (ContinuationForPostBody kind 1's live preview). */
    public final android.widget.TextView mmText;
    public final com.google.android.material.button.MaterialButton saveButton;

    public ActivitiesEditDetailBinding(android.widget.LinearLayout rootView) {
        this.rootView = rootView;
        // Each lookup searches rootView and its descendants; an id missing from the layout leaves
        // its field null instead of failing here.
        this.amountEdit = rootView.findViewById(R.id.amount_edit);
        this.cancelButton = rootView.findViewById(R.id.cancel_button);
        this.closeButton = rootView.findViewById(R.id.close_button);
        this.dateText = rootView.findViewById(R.id.date_text);
        this.dateWheel = rootView.findViewById(R.id.date_wheel);
        // Must come after the dateWheel lookup because it copies that reference, so both fields
        // name one view and anything done through either shows on the other.
        this.datePicker = this.dateWheel;
        this.deleteButton = rootView.findViewById(R.id.delete_button);
        this.keyboardDismissArea = rootView.findViewById(R.id.keyboard_dismiss_area);
        this.nameText = rootView.findViewById(R.id.name_text);
        this.mmText = rootView.findViewById(R.id.mm_text);
        this.saveButton = rootView.findViewById(R.id.save_button);
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static ActivitiesEditDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With false here the parent only supplies LayoutParams for the root; when attachToParent is
     * true, parent must be non-null or addView throws.
     */
    public static ActivitiesEditDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activities_edit_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitiesEditDetailBinding bind(View view) {
        // Throws ClassCastException if the view is not a LinearLayout.
        return new ActivitiesEditDetailBinding((android.widget.LinearLayout) view);
    }
}
