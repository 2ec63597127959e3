/*
 * Holds one rollout assignment as an immutable value of five fields, with field-by-field equality,
 * a matching hash and a readable text form. Equal objects always produce equal hashes, because
 * both methods use the same five fields.
 */
package rollout;

import coil.request.StringFormatter;

public final class RolloutAssignment extends Rollout {
    public final String rolloutId;
    public final String variantId;
    public final String parameterKey;
    public final String parameterValue;
    public final long templateVersion;

    public RolloutAssignment(String rolloutId, String variantId, String parameterKey, String parameterValue, long templateVersion) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.templateVersion = templateVersion;
    }

    @Override
    public final boolean equals(Object o) {
        if (o != this) {
            if (o instanceof Rollout) {
                RolloutAssignment rolloutAssignment = (RolloutAssignment) ((Rollout) o);
                String otherRolloutId = rolloutAssignment.rolloutId;
                // All four strings must be non-null, because they are dereferenced here and in
                // hashCode.
                if (!this.rolloutId.equals(otherRolloutId) || !this.variantId.equals(rolloutAssignment.variantId) || !this.parameterKey.equals(rolloutAssignment.parameterKey) || !this.parameterValue.equals(rolloutAssignment.parameterValue) || this.templateVersion != rolloutAssignment.templateVersion) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 1000003 and XORs in the next field's hash, so the order of the
        // fields affects the result.
        int h = (this.rolloutId.hashCode() ^ 1000003) * 1000003 ^ this.variantId.hashCode();
        h = (h * 1000003 ^ this.parameterKey.hashCode()) * 1000003 ^ this.parameterValue.hashCode();
        long v = this.templateVersion;
        // Folds the 64-bit version into 32 bits by XORing its high half into its low half; for
        // example, 1L << 32 | 5 folds to 1 ^ 5 = 4.
        return (int) (v >>> 32 ^ v) ^ h * 1000003;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RolloutAssignment{rolloutId=");
        sb.append(this.rolloutId);
        sb.append(", variantId=");
        sb.append(this.variantId);
        sb.append(", parameterKey=");
        sb.append(this.parameterKey);
        sb.append(", parameterValue=");
        sb.append(this.parameterValue);
        sb.append(", templateVersion=");
        // The builder, the version and the closing brace go to StringFormatter.finish, which
        // returns the text.
        return StringFormatter.finish(sb, this.templateVersion, "}");
    }
}
