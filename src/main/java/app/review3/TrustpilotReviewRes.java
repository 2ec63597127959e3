/*
 * Value holder for two string resource ids, with equality, hash code and text all built from both
 * fields.
 */
package app.review3;

import text.Strings;

public final class TrustpilotReviewRes {

    public final int bodyRes;

    public final int authorRes;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            boolean result;
            if (obj instanceof TrustpilotReviewRes h) {
                result = h.bodyRes == bodyRes && h.authorRes == authorRes;
            } else {
                result = false;
            }
            return result;
        } else {
            return true;
        }
    }

    public TrustpilotReviewRes(int bodyRes, int authorRes) {
        this.bodyRes = bodyRes;
        this.authorRes = authorRes;
    }

    @Override
    public final int hashCode() {
        // Computes 31 times the body hash plus the author hash; for example, bodyRes 1 and
        // authorRes 2 give 33.
        return Integer.hashCode(authorRes) + (Integer.hashCode(bodyRes) * 31);
    }

    @Override
    public final String toString() {
        // Text is assembled by Strings.format from both ids and three fixed fragments.
        return Strings.format(bodyRes, authorRes, "TrustpilotB2Review(bodyRes=", ", authorRes=", ")");
    }
}
