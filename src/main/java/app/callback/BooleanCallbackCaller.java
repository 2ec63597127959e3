/*
 * Turns one stored one-argument callback into a no-argument callback that feeds it a constant
 * chosen by kind. Kinds 0 to 12 pass a Boolean, 13 to 17 a ProfileField, 18 to 20 a Gender, 21 and
 * 23 the string "no", and 22 plus every other kind the string "yes". Every branch returns
 * Unit.INSTANCE, so the caller sees only the effect on the stored callback.
 */
package app.callback;

// The gender values are the guide's profile.Gender (NotToSay, Male, Female); app.model.Gender names no class.
import profile.Gender;

import app.avatar.ProfileField;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BooleanCallbackCaller implements Function0 {
    public final int kind;
    /**
     * Despite its name it receives Booleans, ProfileField and Gender values and strings depending
     * on kind, so it is held as a raw Function1.
     */
    public final Function1 setFocusedField;

    /**
     * Both values are fixed here and never change, so each wrapper sends the same value on every
     * call.
     */
    public BooleanCallbackCaller(Function1 function1, int i) {
        this.kind = i;
        this.setFocusedField = function1;
    }

    @Override
    public final Object invoke() {
        // Among the Boolean branches only kinds 3 and 4 send false; the rest of 0 to 12 send true.
        switch (this.kind) {
            case 0:
                this.setFocusedField.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                this.setFocusedField.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                this.setFocusedField.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 3:
                this.setFocusedField.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                this.setFocusedField.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 5:
                this.setFocusedField.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 6:
                this.setFocusedField.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 7:
                this.setFocusedField.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 8:
                this.setFocusedField.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 9:
                this.setFocusedField.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 10:
                this.setFocusedField.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 11:
                this.setFocusedField.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 12:
                this.setFocusedField.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 13:
                // Only kinds 13 to 17 tolerate a null callback and then do nothing; the other
                // kinds call it directly and throw NullPointerException when it is null.
                Function1 function1 = this.setFocusedField;
                if (function1 != null) {
                    function1.invoke(ProfileField.Name);
                }
                return Unit.INSTANCE;
            case 14:
                Function1 function12 = this.setFocusedField;
                if (function12 != null) {
                    function12.invoke(ProfileField.Age);
                }
                return Unit.INSTANCE;
            case 15:
                Function1 function13 = this.setFocusedField;
                if (function13 != null) {
                    function13.invoke(ProfileField.Height);
                }
                return Unit.INSTANCE;
            case 16:
                Function1 function14 = this.setFocusedField;
                if (function14 != null) {
                    function14.invoke(ProfileField.StartingWeight);
                }
                return Unit.INSTANCE;
            case 17:
                Function1 function15 = this.setFocusedField;
                if (function15 != null) {
                    function15.invoke(ProfileField.TargetWeight);
                }
                return Unit.INSTANCE;
            case 18:
                this.setFocusedField.invoke(Gender.Male);
                return Unit.INSTANCE;
            case 19:
                this.setFocusedField.invoke(Gender.Female);
                return Unit.INSTANCE;
            case 20:
                this.setFocusedField.invoke(Gender.NotToSay);
                return Unit.INSTANCE;
            case 21:
                this.setFocusedField.invoke("no");
                return Unit.INSTANCE;
            case 22:
                this.setFocusedField.invoke("yes");
                return Unit.INSTANCE;
            case 23:
                this.setFocusedField.invoke("no");
                return Unit.INSTANCE;
            // Reached for 24 and above and for negative kinds, so for example kind 40 sends "yes",
            // the same as kind 22.
            default:
                this.setFocusedField.invoke("yes");
                return Unit.INSTANCE;
        }
    }
}
