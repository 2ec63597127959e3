/*
 * Status value identified by its code string: the four constants carry fixed codes, and equals
 * compares codes with TextUtils.equals, so new SubmitStatus("a") equals Ok.
 */
package app.form2;

import android.text.TextUtils;

public final class SubmitStatus {
    public static final SubmitStatus Ok = new SubmitStatus("a");
    public static final SubmitStatus Partial = new SubmitStatus("b");
    public static final SubmitStatus Skipped = new SubmitStatus("c");
    public static final SubmitStatus Failed = new SubmitStatus("error");
    public final String code;

    public SubmitStatus(String str) {
        this.code = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (obj instanceof SubmitStatus) {
            return TextUtils.equals(this.code, ((SubmitStatus) obj).code);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // code must be non-null here, because this call dereferences it while equals accepts null
        // codes.
        return this.code.hashCode();
    }
}
