/*
 * String-coded tag compared by its code, with shared constants for five letter codes and four
 * named sync triggers. A TypeTag built from "forced" equals FORCED, and hashing uses the code's
 * string hash, so equal tags land in the same hash bucket.
 */
package model;

import android.text.TextUtils;

public final class TypeTag {
    public static final TypeTag typeB = new TypeTag("b");
    public static final TypeTag typeD = new TypeTag("d");
    public static final TypeTag typeF = new TypeTag("f");
    public static final TypeTag typeG = new TypeTag("g");
    public static final TypeTag typeI = new TypeTag("i");
    /** The sync triggers that SyncManager.requestSync tells apart (TaskRunnable raises FORCED); no caller names their letters. */
    public static final TypeTag IMMEDIATE = new TypeTag("immediate");
    public static final TypeTag FORCED = new TypeTag("forced");
    public static final TypeTag PERIODIC = new TypeTag("periodic");
    public static final TypeTag RESET = new TypeTag("reset");
    public final String code;

    public TypeTag(String code) {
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
        // The instanceof test means a PriorityTag with the same code never equals a TypeTag.
        return (obj instanceof TypeTag) && TextUtils.equals(this.code, ((TypeTag) obj).code);
    }

    @Override
    public final int hashCode() {
        return this.code.hashCode();
    }
}
