/*
 * Function0 bound to a ResetPasswordFragment. It returns the fragment's primary action when
 * classId is 0 and its secondary action for any other classId. The value is read from the fragment
 * on each call, not captured at construction.
 */
package app.compose;

import kotlin.jvm.functions.Function0;

import life.enerjoy.justfit.module.login.ResetPasswordFragment;

public final class ResetPasswordClickHandler implements Function0 {
    public final int classId;

    public final ResetPasswordFragment fragment;

    public ResetPasswordClickHandler(ResetPasswordFragment fragment, int classId) {
        this.classId = classId;
        this.fragment = fragment;
    }

    public final Object invoke() {
        switch (classId) {
            case 0:
                return fragment.getPrimaryAction();
            default:
                return fragment.getSecondaryAction();
        }
    }
}
