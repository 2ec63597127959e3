/*
 * Base for routes that also carry a key string. The label is both the route name and the value
 * returned by the final getName.
 */
package app.plan.recommend;

public abstract class BodyFilter extends Route {
    public final String key;

    public final String label;

    @Override
    public final String getName() {
        return this.label;
    }

    public BodyFilter(String label, String key) {
        super(label);
        this.label = label;
        this.key = key;
    }
}
