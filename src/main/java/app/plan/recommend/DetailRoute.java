/*
 * Defines a navigation route whose shared instance is named "DetailPage". Equality depends only on
 * the type, so any instance equals INSTANCE whatever its name.
 */
package app.plan.recommend;

public final class DetailRoute extends Route {
    public static final DetailRoute INSTANCE = new DetailRoute("DetailPage");

    public DetailRoute(String s) {
        super(s);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DetailRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // This constant hash is the same for every instance, as equals requires.
        return -1260308128;
    }

    @Override
    public String toString() {
        return "DetailPage";
    }
}
