/*
 * Click callbacks for the sign-in screen, with one handler object per action chosen by classId. 0
 * skips, 1 signs in with email through the email view model, and 2 navigates with a bundle built
 * from the fragment's current state. 3 and any other value record the attempt and then start
 * Facebook or Google login. The fragment's state is read when invoke runs, not when the handler is
 * built.
 */
package app.compose;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.util11.SharedUtils;
import kotlin.Lazy;
import app.login.LoginViewModel;
import androidx.navigation.NavController;
import app.ui2.ComposeUtils2;

import com.bumptech.glide.f_2;

import life.enerjoy.justfit.module.login.SignInFragment;

public final class SignInActionHandler implements Function0 {
    public final int classId;

    public final SignInFragment fragment;

    public SignInActionHandler(SignInFragment fragment, int actionId) {
        this.classId = actionId;
        this.fragment = fragment;
    }

    public final Object invoke() {
        switch (classId) {
            case 0:
                this.fragment.skip();
                return Unit.INSTANCE;
            case 1:
                this.fragment.getEmailViewModel().signInWithEmail();
                return Unit.INSTANCE;
            case 2:
                {
                    // The bundle holds three entries: timing and rightType as enum constant names
                    // (OnboardingStep.guide becomes "guide"), plus the isShowBack Boolean.
                    Pair[] pairs = new Pair[3];
                    SignInFragment fragment = this.fragment;
                    NavController navController = ComposeUtils2.findNavController(fragment);
                    String timing = fragment.getTiming().name();
                    pairs[0] = new Pair<>("timing", timing);
                    String rightType = fragment.getRightType().name();
                    pairs[1] = new Pair<>("rightType", rightType);
                    // Reading the Lazy computes its value on first access and returns the cached
                    // value on later clicks.
                    Boolean showBack = (Boolean) ((Lazy) fragment.lazyValue).getValue();
                    pairs[2] = new Pair<>("isShowBack", showBack);
                    // Navigates to the destination with this resource id and passes the bundle as
                    // its arguments.
                    f_2.K(navController, 2131361928, SharedUtils.toBundle(pairs));
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    SignInFragment fragment = this.fragment;
                    // The attempt is recorded before login starts, so the record stays even if the
                    // login call throws.
                    fragment.trackLoginAttempt("facebook");
                    ((LoginViewModel) fragment.socialLoginViewModel.getValue()).loginWithFacebook(fragment);
                    return Unit.INSTANCE;
                }
            default:
                {
                    SignInFragment fragment = this.fragment;
                    // Google login needs the fragment's activity and its loginLauncher in addition
                    // to the view model.
                    fragment.trackLoginAttempt("google");
                    ((LoginViewModel) fragment.socialLoginViewModel.getValue())
                            .loginWithGoogle(fragment.getActivity(), fragment.loginLauncher);
                    return Unit.INSTANCE;
                }
        }
    }
}
