package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;
import life.enerjoy.justfit.view.CircularProgressView;
import life.enerjoy.justfit.view.ToolbarView;

/**
 * View binding of the heart-rate check (layout/heart_detect_binding_fragment.xml, written by hand):
 * the views that HeartDetectFragment.createBinding looks up and binds.
 */
public final class DetectViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final View progressView;
    public final Group contentGroup;
    public final Group permissionGroup;
    public final TextView valueText;
    public final PreviewView previewView;
    public final ToolbarView toolbar;
    /** The rate's text (DispatchTask kind 4 names it so): the value text. */
    public final TextView rateText;
    /** The detection's content (DispatchTask kind 4 vibrates while it shows): the content group. */
    public final Group heartGroup;
    /** The hint under the rate, shown while nothing is measured (ProgressAnimationTask, as HeartDetectBinding). */
    public final View hintView;
    /** The measuring ring, shown with its 30 s progress while a finger is on the lens (ProgressAnimationTask). */
    public final View progressLayout;
    public final CircularProgressView progressBar;

    public DetectViewBinding(ConstraintLayout rootView, View progressView, Group contentGroup, Group permissionGroup,
                             TextView valueText, PreviewView previewView, ToolbarView toolbar) {
        this.rootView = rootView;
        this.progressView = progressView;
        this.contentGroup = contentGroup;
        this.permissionGroup = permissionGroup;
        this.valueText = valueText;
        this.previewView = previewView;
        this.toolbar = toolbar;
        this.rateText = valueText;
        this.heartGroup = contentGroup;
        this.hintView = rootView.findViewById(R.id.heart_detect_create_binding_6);
        this.progressLayout = progressView;
        this.progressBar = (CircularProgressView) progressView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DetectViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DetectViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.heart_detect_binding_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DetectViewBinding bind(View view) {
        return new DetectViewBinding((ConstraintLayout) view, view.findViewById(R.id.heart_detect_progress_view),
                view.findViewById(R.id.heart_detect_content_group), view.findViewById(R.id.heart_detect_permission_group),
                view.findViewById(R.id.heart_detect_value_text), view.findViewById(R.id.heart_detect_preview_view),
                view.findViewById(R.id.heart_guide_toolbar));
    }
}
