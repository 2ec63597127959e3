/*
 * Rest screen shown between sets. Its constructor registers a WorkoutViewModel lookup that
 * resolves through the host activity. onViewCreated checks that every expected child view exists
 * and keeps three of them in a binding. It then installs an insets listener that pads the root's
 * bottom and a back callback that does nothing while the view lives. Finally it wires the skip
 * button and fills the timer and next-set labels with fixed text. onDestroyView drops the binding,
 * so the binding is only usable between those two callbacks.
 */
package life.enerjoy.justfit.module.workout.player;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBindings;

import app.billing.SharedUtils;

import com.google.android.material.button.MaterialButton;

import databinding.WorkoutFragmentRestBinding;

import life.enerjoy.justfit.R;

import listeners.ClickHandler;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;

import workout.WorkoutViewModel;

/**
 * Rest screen between sets. binding is non-null only from onViewCreated until onDestroyView().
 */
public final class WorkoutRestFragment extends Fragment {
    public static final int DEFAULT_INT = 0;
    public WorkoutFragmentRestBinding binding;

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding means no views are held once onDestroyView() runs. Any access after
        // that point finds null.
        this.binding = null;
    }

    /**
     * Passing the layout id to the Fragment constructor makes the default onCreateView inflate
     * workout_fragment_rest, which is the view that onViewCreated receives.
     */
    public WorkoutRestFragment() {
        super(R.layout.workout_fragment_rest);
        // All three producers resolve through requireActivity() of this fragment. They do so lazily,
        // so registering them in the constructor makes no call to requireActivity().
        FragmentViewModelLazyKt.createViewModelLazy(this, JvmClassMappingKt.getKotlinClass(WorkoutViewModel.class), new RestViewModelStore(this), new RestCreationExtras(this),
                new RestViewModelFactory(this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        // i always holds the id currently being looked up. If any lookup returns null, control
        // falls to the final throw with that id. For example, if gl_status is found but gl_vc is
        // missing, i is R.id.gl_vc and the message names that resource.
        int i = R.id.gl_status;
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.gl_status);
        if (guideline != null) {
            i = R.id.gl_vc;
            Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, R.id.gl_vc);
            if (guideline2 != null) {
                i = R.id.ivBack;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivBack);
                if (imageView != null) {
                    i = R.id.ivMusic;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivMusic);
                    if (imageView2 != null) {
                        i = R.id.ivSwitch;
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivSwitch);
                        if (imageView3 != null) {
                            i = R.id.playerView;
                            PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(view, R.id.playerView);
                            if (playerView != null) {
                                i = R.id.tvNextSet;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvNextSet);
                                if (textView != null) {
                                    i = R.id.tvPlusDuration;
                                    MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.tvPlusDuration);
                                    if (materialButton != null) {
                                        i = R.id.tvRestTitle;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvRestTitle);
                                        if (textView2 != null) {
                                            i = R.id.tvSkip;
                                            MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(view, R.id.tvSkip);
                                            if (materialButton2 != null) {
                                                i = R.id.tvTime;
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tvTime);
                                                if (textView3 != null) {
                                                    // The cast requires the layout root to be a
                                                    // ConstraintLayout, otherwise ClassCastException is
                                                    // thrown. Guidelines, the back, music and switch
                                                    // icons, the player view, the plus-duration button
                                                    // and the title are looked up only to prove they
                                                    // exist, and none of them is stored.
                                                    ConstraintLayout layout = (ConstraintLayout) view;
                                                    this.binding = new WorkoutFragmentRestBinding(textView, materialButton2, textView3);
                                                    // Insets are handled through RestInsetsListener on
                                                    // the root view, so the root's bottom padding
                                                    // follows the inset each time insets are dispatched.
                                                    SharedUtils.setInsetsListener(view, new RestInsetsListener(view));
                                                    // requireActivity() throws IllegalStateException
                                                    // when the fragment is not attached. onViewCreated
                                                    // runs after attachment, so the call succeeds here.
                                                    OnBackPressedDispatcher onBackPressedDispatcher = requireActivity().getOnBackPressedDispatcher();
                                                    // Back presses are routed to RestBackCallback while
                                                    // the view's lifecycle is active, and it performs no
                                                    // action.
                                                    OnBackPressedDispatcherKt.addCallback(onBackPressedDispatcher, getViewLifecycleOwner(), true, RestBackCallback.INSTANCE);
                                                    // checkNotNull throws if binding is null. It was
                                                    // assigned just above, so this guards only against
                                                    // it being cleared in between.
                                                    WorkoutFragmentRestBinding workoutFragmentRestBinding = this.binding;
                                                    Intrinsics.checkNotNull(workoutFragmentRestBinding);
                                                    // The click handler receives this fragment, so the
                                                    // skip action runs against the fragment it was
                                                    // created for.
                                                    workoutFragmentRestBinding.tvSkip.setOnClickListener(new ClickHandler(8, this));
                                                    WorkoutFragmentRestBinding workoutFragmentRestBinding2 = this.binding;
                                                    Intrinsics.checkNotNull(workoutFragmentRestBinding2);
                                                    // Fixed texts are written once when the view is
                                                    // created, and nothing shown here updates them
                                                    // afterwards.
                                                    workoutFragmentRestBinding2.tvTime.setText("00:26");
                                                    WorkoutFragmentRestBinding workoutFragmentRestBinding3 = this.binding;
                                                    Intrinsics.checkNotNull(workoutFragmentRestBinding3);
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
        // Reached only when one of the lookups above returned null. getResourceName turns the
        // stored id in i into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
