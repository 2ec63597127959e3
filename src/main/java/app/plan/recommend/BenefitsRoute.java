/*
 * Defines a navigation route whose shared instance is named "BenefitsPage". Any two instances
 * compare equal whatever name they were built with, because equals checks only the type.
 */
package app.plan.recommend;

public final class BenefitsRoute extends Route {
    public static final BenefitsRoute INSTANCE = new BenefitsRoute("BenefitsPage");

    public BenefitsRoute(String s) {
        super(s);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BenefitsRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A fixed hash keeps all equal instances hashing alike, which is what equals requires.
        return -243688885;
    }

    @Override
    public String toString() {
        return "BenefitsPage";
    }
}
