/*
 * Defines a navigation route whose shared instance is named "Home". Every instance equals every
 * other, because equals tests only the type.
 */
package app.plan.recommend;

public final class HomeRoute extends Route {
    public static final HomeRoute INSTANCE = new HomeRoute("Home");

    public HomeRoute(String s) {
        super(s);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The constant hash agrees with that type-only equality.
        return -1727105089;
    }

    @Override
    public String toString() {
        return "Home";
    }
}
