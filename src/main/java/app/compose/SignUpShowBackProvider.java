/*
 * Supplies values for the sign-up fragment on demand. classId 0 returns the isShowBack argument, 1
 * returns the primary action, and any other value returns the secondary action.
 */
package app.compose;

import android.os.BaseBundle;

import kotlin.jvm.functions.Function0;

import life.enerjoy.justfit.module.login.SignUpFragment;

public final class SignUpShowBackProvider implements Function0 {
    public final int classId;

    public final SignUpFragment fragment;

    public SignUpShowBackProvider(SignUpFragment fragment, int classId) {
        this.classId = classId;
        this.fragment = fragment;
    }

    public final Object invoke() {
        switch (classId) {
            case 0:
                {
                    // The result is TRUE unless the arguments hold a Boolean under isShowBack.
                    // Missing arguments, a missing or null key, or a failed read all fall back to
                    // TRUE.
                    Boolean defaultValue = Boolean.TRUE;
                    BaseBundle arguments = this.fragment.arguments;
                    Boolean showBack = null;
                    if (arguments != null) {
                        try {
                            // A value of another type throws ClassCastException on the cast, and
                            // the catch below absorbs it.
                            showBack = (Boolean) arguments.get("isShowBack");
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                    return showBack != null ? showBack : defaultValue;
                }
            case 1:
                return this.fragment.getPrimaryAction();
            default:
                return this.fragment.getSecondaryAction();
        }
    }
}
