/*
 * Holds the progress row's nine child views under a LinearLayout root. The only entry points are
 * [inflate] with an explicit parent and [bind]. The constructor looks up every child by id, so one
 * binding serves one row until that row is rebound.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import app.activities3.ProgressArcView;
import life.enerjoy.justfit.R;

/** View binding over layout/progress_adapter_view.xml (written by hand): the activities page's progress row, as ProgressViewHolder binds it
 * (addButton/editButton step to the day before/after, deleteButton opens the goal: CounterClickListener2's types 0, 1, 2). */
public final class ActivitiesEditDetailBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final View addButton;
    public final View editButton;
    public final View deleteButton;
    public final TextView countText;
    public final ProgressArcView progressArc;
    public final TextView durationText;
    public final TextView goalText;
    public final ImageView leftIcon;
    public final ImageView rightIcon;

    /**
     * A missing id leaves that field null. The arc, the texts and the icons each fail with
     * ClassCastException if the layout gives them another class.
     */
    public ActivitiesEditDetailBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // The three buttons are kept as plain Views, so any clickable view type can stand under
        // these ids.
        this.addButton = rootView.findViewById(R.id.add_button);
        this.editButton = rootView.findViewById(R.id.edit_button);
        this.deleteButton = rootView.findViewById(R.id.delete_button);
        this.countText = rootView.findViewById(R.id.count_text);
        // Cast to the app's ProgressArcView, so the layout must declare that custom class under
        // this id.
        this.progressArc = rootView.findViewById(R.id.progress_arc);
        this.durationText = rootView.findViewById(R.id.duration_text);
        this.goalText = rootView.findViewById(R.id.goal_text);
        this.leftIcon = rootView.findViewById(R.id.left_icon);
        this.rightIcon = rootView.findViewById(R.id.right_icon);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivitiesEditDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // There is no overload without a parent, unlike the other bindings. The parent supplies
        // the row's layout params while it stays detached.
        View root = inflater.inflate(R.layout.progress_adapter_view, parent, false);
        if (attachToParent) {
            // Only added when asked. Leaving it detached lets a list attach the row itself.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitiesEditDetailBinding bind(View view) {
        return new ActivitiesEditDetailBinding((LinearLayout) view);
    }
}
