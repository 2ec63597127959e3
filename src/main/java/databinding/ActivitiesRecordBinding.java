/*
 * Wraps one activity record row. bind looks up each child of a FrameLayout root by id, casts it to
 * its view type and hands it to the constructor, which only stores it. The inflate overloads
 * create that root from the row layout and may attach it to a parent before binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;

/** View binding over layout/activities_record.xml (written by hand): the views that the code touches. */
public final class ActivitiesRecordBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;
    public final android.widget.TextView name;
    public final android.widget.TextView time;
    public final android.widget.ImageView icon;
    public final android.view.View maskView;
    public final android.widget.TextView kcl;
    public final android.widget.ImageView goIcon;

    /**
     * Stores the views as given without checking them, so a null child passed in stays null in its
     * field.
     */
    public ActivitiesRecordBinding(android.widget.FrameLayout rootView, android.widget.TextView name, android.widget.TextView time, android.widget.ImageView icon, android.view.View maskView, android.widget.TextView kcl, android.widget.ImageView goIcon) {
        this.rootView = rootView;
        this.name = name;
        this.time = time;
        this.icon = icon;
        this.maskView = maskView;
        this.kcl = kcl;
        this.goIcon = goIcon;
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the row gets no layout params generated from a parent and is not attached.
     */
    public static ActivitiesRecordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitiesRecordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by addView after inflation, so the returned root is the row
        // itself; a true value needs a non-null parent.
        View root = inflater.inflate(R.layout.activities_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitiesRecordBinding bind(View view) {
        // The explicit casts throw ClassCastException if a child with that id has another type. An
        // id that is not found passes null through the cast.
        return new ActivitiesRecordBinding((android.widget.FrameLayout) view, (android.widget.TextView) view.findViewById(R.id.name), (android.widget.TextView) view.findViewById(R.id.time), (android.widget.ImageView) view.findViewById(R.id.icon), (android.view.View) view.findViewById(R.id.mask_view), (android.widget.TextView) view.findViewById(R.id.kcl), (android.widget.ImageView) view.findViewById(R.id.go_icon));
    }
}
