/*
 * Click callbacks for the sign-up screen, chosen by classId. 0 skips, 1 signs up with email, and 2
 * navigates with a bundle of the fragment's timing, rightType and isShowBack. 3 starts Facebook
 * login, and any other value starts Google login; these two branches record no attempt before
 * logging in. Each branch returns Unit.INSTANCE, and fragment state is read at click time.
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

import life.enerjoy.justfit.module.login.SignUpFragment;

public final class SignUpActionHandler implements Function0 {
    public final int classId;

    public final SignUpFragment fragment;

    public SignUpActionHandler(SignUpFragment fragment, int actionId) {
        this.classId = actionId;
        this.fragment = fragment;
    }

    public final Object invoke() {
        switch (classId) {
            case 0:
                this.fragment.skip();
                return Unit.INSTANCE;
            case 1:
                this.fragment.getEmailViewModel().signUpWithEmail();
                return Unit.INSTANCE;
            case 2:
                {
                    // The three pairs become the bundle, with timing and rightType stored as enum
                    // constant names.
                    Pair[] pairs = new Pair[3];
                    SignUpFragment fragment = this.fragment;
                    NavController navController = ComposeUtils2.findNavController(fragment);
                    String timing = fragment.getTiming().name();
                    pairs[0] = new Pair<>("timing", timing);
                    String rightType = fragment.getRightType().name();
                    pairs[1] = new Pair<>("rightType", rightType);
                    // The Lazy is computed on first access and returns its cached Boolean on later
                    // clicks.
                    Boolean showBack = (Boolean) ((Lazy) fragment.lazyHolder).getValue();
                    pairs[2] = new Pair<>("isShowBack", showBack);
                    // Navigates to this resource id with the bundle; the id differs from the one
                    // the sign-in handler uses.
                    f_2.K(navController, 2131361932, SharedUtils.toBundle(pairs));
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    SignUpFragment fragment = this.fragment;
                    ((LoginViewModel) fragment.socialLoginViewModel.getValue()).loginWithFacebook(fragment);
                    return Unit.INSTANCE;
                }
            default:
                {
                    SignUpFragment fragment = this.fragment;
                    ((LoginViewModel) fragment.socialLoginViewModel.getValue())
                            .loginWithGoogle(fragment.getHostActivity(), fragment.socialLoginSession);
                    return Unit.INSTANCE;
                }
        }
    }
}
