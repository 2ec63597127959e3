/*
 * Holds the workout music layout's root FrameLayout and looks up each of its child views once by
 * id, so callers reach them as fields. Both inflate overloads end in bind, which wraps an existing
 * view, so the layout's root must be a FrameLayout.
 */
package app.workout.review.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;

/** View binding over layout/workout_music.xml (written by hand): the views that the code touches. */
public final class WorkoutMusicBinding implements ViewBinding {
    /**
     * Returned by getRoot, and every view below is found beneath it.
     */
    private final android.widget.FrameLayout rootView;
    public final android.widget.FrameLayout appContainer;
    public final com.google.android.material.button.MaterialButton backButton;
    public final android.widget.TextView bgmTextView;
    public final android.view.View bgmView;
    public final android.widget.FrameLayout contentContainer;
    public final app.lambda.SwitchButton musicSwitchButton;
    public final app.lambda.SwitchButton soundSwitch;
    public final android.widget.TextView tvBgm;
    public final android.widget.TextView tvOther;

    /**
     * Each field is set by one findViewById under rootView, and an id that is absent from the
     * layout leaves that field null rather than failing here.
     */
    public WorkoutMusicBinding(android.widget.FrameLayout rootView) {
        this.rootView = rootView;
        this.appContainer = rootView.findViewById(R.id.app_container);
        this.backButton = rootView.findViewById(R.id.back_button);
        this.bgmTextView = rootView.findViewById(R.id.bgm_text_view);
        this.bgmView = rootView.findViewById(R.id.bgm_view);
        this.contentContainer = rootView.findViewById(R.id.content_container);
        this.musicSwitchButton = rootView.findViewById(R.id.music_switch_button);
        this.soundSwitch = rootView.findViewById(R.id.sound_switch);
        this.tvBgm = rootView.findViewById(R.id.tv_bgm);
        this.tvOther = rootView.findViewById(R.id.tv_other);
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    public static WorkoutMusicBinding inflate(LayoutInflater inflater) {
        // With a null parent the root gets no parent layout params and is never attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToParent false so the parent only supplies layout params, then adds the
     * view itself when asked. The parent must be non-null whenever attachToParent is true.
     */
    public static WorkoutMusicBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.workout_music, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The cast requires the layout's root to be a FrameLayout, and any other view type throws
     * ClassCastException.
     */
    public static WorkoutMusicBinding bind(View view) {
        return new WorkoutMusicBinding((android.widget.FrameLayout) view);
    }
}
