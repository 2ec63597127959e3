/*
 * Defines a navigation route whose shared instance is named "Welcome". Equality depends only on
 * the type, so any instance equals INSTANCE whatever its name.
 */
package app.plan.recommend;

public final class WelcomeRoute extends Route {
    public static final WelcomeRoute INSTANCE = new WelcomeRoute("Welcome");

    public WelcomeRoute(String s) {
        super(s);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WelcomeRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // This constant hash is the same for every instance, as equals requires.
        return 1660988546;
    }

    @Override
    public String toString() {
        return "Welcome";
    }
}
