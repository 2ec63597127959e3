/*
 * Base for enum-like classes, holding a display name and an ordinal.
 */
package app.lambdas2;

public abstract class MyPlanEnumBase {
    public final int ordinal;
    public String name;

    public MyPlanEnumBase(String name, int ordinal) {
        this.ordinal = ordinal;
        this.name = name;
    }
}
