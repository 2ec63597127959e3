package life.enerjoy.justfit.module.workout.player;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.m_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.t0_2;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;
import com.google.gson.internal.i_2;

import databinding.WorkoutFragmentRestBinding;

import extensions.ViewExtensions;

import life.enerjoy.justfit.R;

import listeners.ClickHandler;

import ud.j_2;
import ud.y_2;

import workout.WorkoutViewModel;

/**
 * Rest screen between sets. binding is non-null only from onViewCreated until A().
 */
public final class WorkoutRestFragment extends Fragment {
    public static final int DEFAULT_INT = 0;
    public WorkoutFragmentRestBinding binding;

    @Override // androidx.fragment.app.Fragment
    public final void A() {
        e0_3 = true;
        // Clearing the binding means no views are held once A() runs. Any access after that point
        // finds null.
        this.binding = null;
    }

    public WorkoutRestFragment() {
        super(R.layout.workout_fragment_rest);
        // All three producers resolve through O() of this fragment. They do so lazily, so
        // registering them in the constructor makes no call to O().
        t0_2.u(this, y_2.a(WorkoutViewModel.class), new RestViewModelStore(this), new RestCreationExtras(this),
                new RestViewModelFactory(this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        // i is updated before every lookup, so the exception names the first missing view. For
        // example, if ivMusic is absent, the message ends with the resource name of R.id.ivMusic.
        int i = R.id.gl_status;
        Guideline guideline = (Guideline) i_2.E(view, R.id.gl_status);
        if (guideline != null) {
            i = R.id.gl_vc;
            Guideline guideline2 = (Guideline) i_2.E(view, R.id.gl_vc);
            if (guideline2 != null) {
                i = R.id.ivBack;
                ImageView imageView = (ImageView) i_2.E(view, R.id.ivBack);
                if (imageView != null) {
                    i = R.id.ivMusic;
                    ImageView imageView2 = (ImageView) i_2.E(view, R.id.ivMusic);
                    if (imageView2 != null) {
                        i = R.id.ivSwitch;
                        ImageView imageView3 = (ImageView) i_2.E(view, R.id.ivSwitch);
                        if (imageView3 != null) {
                            i = R.id.playerView;
                            PlayerView playerView = (PlayerView) i_2.E(view, R.id.playerView);
                            if (playerView != null) {
                                i = R.id.tvNextSet;
                                TextView textView = (TextView) i_2.E(view, R.id.tvNextSet);
                                if (textView != null) {
                                    i = R.id.tvPlusDuration;
                                    MaterialButton materialButton = (MaterialButton) i_2.E(view, R.id.tvPlusDuration);
                                    if (materialButton != null) {
                                        i = R.id.tvRestTitle;
                                        TextView textView2 = (TextView) i_2.E(view, R.id.tvRestTitle);
                                        if (textView2 != null) {
                                            i = R.id.tvSkip;
                                            MaterialButton materialButton2 = (MaterialButton) i_2.E(view, R.id.tvSkip);
                                            if (materialButton2 != null) {
                                                i = R.id.tvTime;
                                                TextView textView3 = (TextView) i_2.E(view, R.id.tvTime);
                                                if (textView3 != null) {
                                                    // The root of workout_fragment_rest must be a
                                                    // ConstraintLayout, or this cast throws
                                                    // ClassCastException.
                                                    ConstraintLayout layout = (ConstraintLayout) view;
                                                    // Only tvNextSet, tvSkip and tvTime are kept in the
                                                    // binding. The other views are only checked for
                                                    // presence.
                                                    this.binding = new WorkoutFragmentRestBinding(textView, materialButton2, textView3);
                                                    ViewExtensions.doOnApplyWindowInsets(view, new RestInsetsListener(view));
                                                    OnBackPressedDispatcher onBackPressedDispatcher = O().I;
                                                    // Back presses are routed to RestBackCallback while
                                                    // n() is active, and it performs no action.
                                                    m_2.m(onBackPressedDispatcher, n(), true, RestBackCallback.INSTANCE);
                                                    WorkoutFragmentRestBinding workoutFragmentRestBinding = this.binding;
                                                    j_2.c(workoutFragmentRestBinding);
                                                    workoutFragmentRestBinding.tvSkip.setOnClickListener(new ClickHandler(8, this));
                                                    WorkoutFragmentRestBinding workoutFragmentRestBinding2 = this.binding;
                                                    j_2.c(workoutFragmentRestBinding2);
                                                    workoutFragmentRestBinding2.tvTime.setText("00:26");
                                                    WorkoutFragmentRestBinding workoutFragmentRestBinding3 = this.binding;
                                                    j_2.c(workoutFragmentRestBinding3);
                                                    workoutFragmentRestBinding3.tvNextSet.setText("Next : Incline Push-Ups");
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
