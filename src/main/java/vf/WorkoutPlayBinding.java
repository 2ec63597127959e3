/*
 * Holds direct references to the views of the workout_play layout so callers reach each view
 * through a field instead of searching by id. The constructor does every lookup once against the
 * given FrameLayout root. The static inflate methods create that root from the layout resource and
 * pass it to bind, which casts it and calls the constructor. No field changes after construction,
 * and instances share no state.
 */
package vf;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;

/** View binding over layout/workout_play.xml (written by hand): the views that the code touches. The player page
 * (module.workout.player.WorkoutPlayFragment) binds it, and its callbacks (WorkoutPlayCallback, SuspendBlock) cast to it. */
public final class WorkoutPlayBinding implements ViewBinding {
    /**
     * The layout's root, returned by getRoot; it is the same FrameLayout that every lookup in the
     * constructor searches.
     */
    private final android.widget.FrameLayout rootView;
    /**
     * Each view field is assigned from findViewById on the root, which returns null for an id with
     * no view under it, so a field is null when the layout lacks that view.
     */
    public final android.widget.ImageView ivBack;
    public final android.widget.ImageView ivLast;
    public final android.widget.ImageView ivMusic;
    public final android.widget.ImageView ivNext;
    public final android.widget.ImageView ivPlay;
    public final android.widget.ImageView ivSwitch;
    public final androidx.media3.ui.PlayerView playerView;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.TextView tvCountdown;
    public final android.widget.TextView tvReady;
    public final android.widget.TextView tvRemaining;
    public final android.widget.TextView tvStep;
    public final android.widget.TextView tvVideoDuration;
    public final android.widget.TextView tvVideoName;
    public final android.view.View vsBackPause;
    public final com.google.android.material.button.MaterialButton actionButton;
    /**
     * The Guideline fields (bottomGuideline, topGuideline, glStatus, maskTop, maskBottom) are
     * ConstraintLayout guidelines: invisible positioning lines that draw nothing, yet are held
     * here like the visible views.
     */
    public final androidx.constraintlayout.widget.Guideline bottomGuideline;
    public final android.view.View exerciseInfo;
    public final com.google.android.material.button.MaterialButton nextButton;
    public final android.widget.ImageView nextIcon;
    public final com.google.android.material.button.MaterialButton nextStepButton;
    public final android.view.View nextStepIndicator;
    public final com.google.android.material.button.MaterialButton prevButton;
    public final android.widget.ImageView prevIcon;
    public final com.google.android.material.button.MaterialButton prevStepButton;
    public final android.view.View prevStepIndicator;
    public final android.view.View progressView;
    public final com.google.android.material.button.MaterialButton replayButton;
    public final com.google.android.material.button.MaterialButton skipButton;
    public final androidx.constraintlayout.widget.Guideline topGuideline;
    public final android.widget.TextView tvActionCount;
    public final android.widget.TextView tvSubInfo;
    public final android.widget.TextView tvTimer;
    public final android.widget.TextView tvTitle;
    public final android.widget.ImageView previewImage;
    public final androidx.constraintlayout.widget.Guideline glStatus;
    public final androidx.constraintlayout.widget.Guideline maskTop;
    public final androidx.constraintlayout.widget.Guideline maskBottom;

    /**
     * Each assignment casts the found view to its field's type at that point, so a view of another
     * class under one of these ids throws ClassCastException while the binding is built.
     */
    public WorkoutPlayBinding(android.widget.FrameLayout rootView) {
        this.rootView = rootView;
        this.ivBack = rootView.findViewById(R.id.iv_back);
        this.ivLast = rootView.findViewById(R.id.iv_last);
        this.ivMusic = rootView.findViewById(R.id.iv_music);
        this.ivNext = rootView.findViewById(R.id.iv_next);
        this.ivPlay = rootView.findViewById(R.id.iv_play);
        this.ivSwitch = rootView.findViewById(R.id.iv_switch);
        this.playerView = rootView.findViewById(R.id.player_view);
        this.progressBar = rootView.findViewById(R.id.progress_bar);
        this.tvCountdown = rootView.findViewById(R.id.tv_countdown);
        this.tvReady = rootView.findViewById(R.id.tv_ready);
        this.tvRemaining = rootView.findViewById(R.id.tv_remaining);
        this.tvStep = rootView.findViewById(R.id.tv_step);
        this.tvVideoDuration = rootView.findViewById(R.id.tv_video_duration);
        this.tvVideoName = rootView.findViewById(R.id.tv_video_name);
        this.vsBackPause = rootView.findViewById(R.id.vs_back_pause);
        this.actionButton = rootView.findViewById(R.id.action_button);
        this.bottomGuideline = rootView.findViewById(R.id.bottom_guideline);
        this.exerciseInfo = rootView.findViewById(R.id.exercise_info);
        this.nextButton = rootView.findViewById(R.id.next_button);
        this.nextIcon = rootView.findViewById(R.id.next_icon);
        this.nextStepButton = rootView.findViewById(R.id.next_step_button);
        this.nextStepIndicator = rootView.findViewById(R.id.next_step_indicator);
        this.prevButton = rootView.findViewById(R.id.prev_button);
        this.prevIcon = rootView.findViewById(R.id.prev_icon);
        this.prevStepButton = rootView.findViewById(R.id.prev_step_button);
        this.prevStepIndicator = rootView.findViewById(R.id.prev_step_indicator);
        this.progressView = rootView.findViewById(R.id.progress_view);
        this.replayButton = rootView.findViewById(R.id.replay_button);
        this.skipButton = rootView.findViewById(R.id.skip_button);
        this.topGuideline = rootView.findViewById(R.id.top_guideline);
        this.tvActionCount = rootView.findViewById(R.id.tv_action_count);
        this.tvSubInfo = rootView.findViewById(R.id.tv_sub_info);
        this.tvTimer = rootView.findViewById(R.id.tv_timer);
        this.tvTitle = rootView.findViewById(R.id.tv_title);
        this.previewImage = rootView.findViewById(R.id.preview_image);
        this.glStatus = rootView.findViewById(R.id.gl_status);
        this.maskTop = rootView.findViewById(R.id.mask_top);
        this.maskBottom = rootView.findViewById(R.id.mask_bottom);
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes get no layout params from a
     * container; the container's defaults apply once the root is added somewhere.
     */
    public static WorkoutPlayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WorkoutPlayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always passes false for attachToRoot so the call returns the layout's own root (with
        // true it would return parent); parent still supplies the layout params for the root's
        // layout_ attributes.
        View root = inflater.inflate(R.layout.workout_play, parent, false);
        // With attachToParent true and a null parent, addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * view must be the layout's root FrameLayout, or the cast throws ClassCastException; the child
     * lookups then run in the constructor.
     */
    public static WorkoutPlayBinding bind(View view) {
        return new WorkoutPlayBinding((android.widget.FrameLayout) view);
    }
}
