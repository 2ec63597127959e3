package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;

/** View binding over layout/my_plan_start_finished.xml (written by hand): the views that the code touches. */
public final class MyPlanStartFinishedBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;
    public final com.google.android.material.button.MaterialButton button;
    public final androidx.constraintlayout.widget.ConstraintLayout contentContainer;
    public final android.widget.ImageView image;
    public final android.widget.FrameLayout rootLayout;

    public MyPlanStartFinishedBinding(android.widget.FrameLayout rootView) {
        this.rootView = rootView;
        this.button = rootView.findViewById(R.id.button);
        this.contentContainer = rootView.findViewById(R.id.content_container);
        this.image = rootView.findViewById(R.id.image);
        this.rootLayout = rootView.findViewById(R.id.root_layout);
    }

    /**
     * MyPlanStartFinishedFragment's binding over my_plan_start_finished_binding_fragment.xml: the views it found (the
     * button, the content container and the close image); the root is the layer that fades out.
     */
    public MyPlanStartFinishedBinding(android.widget.FrameLayout rootView, com.google.android.material.button.MaterialButton button,
            androidx.constraintlayout.widget.ConstraintLayout contentContainer, android.widget.ImageView image) {
        this.rootView = rootView;
        this.button = button;
        this.contentContainer = contentContainer;
        this.image = image;
        this.rootLayout = rootView;
    }

    /** The views handed in are the root's own: the fields find them by id. */
    public MyPlanStartFinishedBinding(android.widget.FrameLayout rootView, View... views) {
        this(rootView);
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    public static MyPlanStartFinishedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MyPlanStartFinishedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.my_plan_start_finished, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MyPlanStartFinishedBinding bind(View view) {
        return new MyPlanStartFinishedBinding((android.widget.FrameLayout) view);
    }
}
