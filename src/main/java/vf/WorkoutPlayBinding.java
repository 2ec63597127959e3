package vf;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;

/** View binding over layout/workout_play.xml (written by hand): the views that the code touches. */
public final class WorkoutPlayBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;
    public final android.widget.ImageView ivBack;
    public final android.widget.ImageView ivLast;
    public final android.widget.ImageView ivMusic;
    public final android.widget.ImageView ivNext;
    public final android.widget.ImageView ivPlay;
    public final android.widget.ImageView ivSwitch;
    public final androidx.media3.ui.PlayerView playerView;
    public final android.view.View progressBar;
    public final android.widget.TextView tvCountdown;
    public final android.widget.TextView tvReady;
    public final android.widget.TextView tvRemaining;
    public final android.widget.TextView tvStep;
    public final android.widget.TextView tvVideoDuration;
    public final android.widget.TextView tvVideoName;
    public final android.view.View vsBackPause;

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
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    public static WorkoutPlayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WorkoutPlayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.workout_play, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WorkoutPlayBinding bind(View view) {
        return new WorkoutPlayBinding((android.widget.FrameLayout) view);
    }
}
