/*
 * Base navigation route that stores the name getName returns unless a subclass overrides it.
 */
package app.plan.recommend;

public abstract class Route {

    public final String name;

    public Route(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }
}
