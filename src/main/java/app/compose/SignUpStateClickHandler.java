/*
 * Back and close handlers for the sign-up screen. A non-null VerifyPageState in the shared
 * MutableState means the verify page is showing, and both branches hide it first. With no verify
 * page, classId 0 skips when timing is not profile and the right type is Skip, and navigates up
 * otherwise. Any other classId always navigates up.
 */
package app.compose;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.ui2.ComposeUtils2;
import app.user.OnboardingStep;
import email.SheetSpec;

import life.enerjoy.justfit.module.login.SignUpFragment;

public final class SignUpStateClickHandler implements Function0 {
    public final int classId;

    public final SignUpFragment fragment;

    public final MutableState valueState;

    public SignUpStateClickHandler(SignUpFragment fragment, MutableState valueState, int classId) {
        this.classId = classId;
        this.fragment = fragment;
        this.valueState = valueState;
    }

    public final Object invoke() {
        switch (classId) {
            case 0:
                {
                    VerifyPageState value = (VerifyPageState) valueState.getValue();
                    SignUpFragment fragment = this.fragment;
                    if (value != null) {
                        fragment.hideVerifyPage();
                    } else if (fragment.getTiming() != OnboardingStep.profile
                            && fragment.getRightType() == SheetSpec.Skip) {
                        fragment.skip();
                    } else {
                        ComposeUtils2.findNavController(fragment).navigateUp();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    VerifyPageState value = (VerifyPageState) valueState.getValue();
                    SignUpFragment fragment = this.fragment;
                    // Unlike branch 0, this branch never skips: it only hides the verify page or
                    // navigates up.
                    if (value != null) {
                        fragment.hideVerifyPage();
                    } else {
                        ComposeUtils2.findNavController(fragment).navigateUp();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
