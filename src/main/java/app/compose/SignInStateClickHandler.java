/*
 * Back and close handlers for the sign-in screen. Their choice depends on whether the verify page
 * is showing, which a non-null ResendCountState in the shared MutableState signals. Both branches
 * first hide the verify page when it is present. Otherwise classId 0 navigates up, while any other
 * classId may skip instead. The state and the fragment are read at click time.
 */
package app.compose;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.ui2.ComposeUtils2;
import app.user.OnboardingStep;
import core.AppCore;
import email.SheetSpec;

import life.enerjoy.justfit.module.login.SignInFragment;

public final class SignInStateClickHandler implements Function0 {
    public final int classId;

    public final SignInFragment fragment;

    public final MutableState valueState;

    public SignInStateClickHandler(SignInFragment fragment, MutableState valueState, int classId) {
        this.classId = classId;
        this.fragment = fragment;
        this.valueState = valueState;
    }

    public final Object invoke() {
        switch (classId) {
            case 0:
                {
                    // The state is read on each click, so a countdown set after the handler was
                    // built is still seen.
                    ResendCountState value = (ResendCountState) valueState.getValue();
                    SignInFragment fragment = this.fragment;
                    if (value != null) {
                        fragment.hideVerifyPage(true);
                    } else {
                        ComposeUtils2.findNavController(fragment).navigateUp();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    ResendCountState value = (ResendCountState) valueState.getValue();
                    SignInFragment fragment = this.fragment;
                    if (value != null) {
                        fragment.hideVerifyPage(true);
                    } else if (fragment.getTiming() != OnboardingStep.profile
                            && fragment.getRightType() == SheetSpec.Skip) {
                        fragment.skip();
                        // Timing is read again after skip(), and the event is logged only for the
                        // guide step.
                        if (fragment.getTiming() == OnboardingStep.guide) {
                            AppCore.trackEvent("login_page_guide_skip_clicked");
                        }
                    } else {
                        ComposeUtils2.findNavController(fragment).navigateUp();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
