/*
 * Defines a navigation route whose shared instance is named "StartPage". Equality depends only on
 * the type, so any instance equals INSTANCE whatever its name.
 */
package app.plan.recommend;

public final class StartRoute extends Route {
    public static final StartRoute INSTANCE = new StartRoute("StartPage");

    public StartRoute(String s) {
        super(s);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StartRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // This constant hash is the same for every instance, as equals requires.
        return 1049944881;
    }

    @Override
    public String toString() {
        return "StartPage";
    }
}
