/*
 * String-coded tag with shared constants for the codes a, c, d, e, f and g. Instances compare by
 * code, not identity, so a new PriorityTag("a") equals typeA and hashes the same.
 */
package model;

import android.text.TextUtils;

public final class PriorityTag {
    public static final PriorityTag typeA = new PriorityTag("a");
    public static final PriorityTag typeC = new PriorityTag("c");
    public static final PriorityTag typeD = new PriorityTag("d");
    public static final PriorityTag typeE = new PriorityTag("e");
    public static final PriorityTag typeF = new PriorityTag("f");
    public static final PriorityTag typeG = new PriorityTag("g");
    public final String code;

    public PriorityTag(String code) {
        this.code = code;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        // Only PriorityTag instances can match; TextUtils.equals counts two null codes as equal.
        return (obj instanceof PriorityTag) && TextUtils.equals(this.code, ((PriorityTag) obj).code);
    }

    @Override
    public final int hashCode() {
        return this.code.hashCode();
    }
}
