package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/** View binding over layout/workout_fragment_rest.xml (written by hand): the views that the code touches. */
public final class WorkoutFragmentRestBinding implements ViewBinding {
    public final TextView tvNextSet;
    public final MaterialButton tvSkip;
    public final TextView tvTime;

    public WorkoutFragmentRestBinding(TextView tvNextSet, MaterialButton tvSkip, TextView tvTime) {
        this.tvNextSet = tvNextSet;
        this.tvSkip = tvSkip;
        this.tvTime = tvTime;
    }

    /** The layout's root: the parent that holds the bound views. */
    @Override
    public View getRoot() {
        return (View) tvTime.getParent();
    }
}
