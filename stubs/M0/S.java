// Stand-in for the Compose runtime's internal JoinedKey: a key made of two parts, equal when both parts are equal
// (app.auth.form.BundleValueSupplier kind 1 joins a group's key with its object key).
package M0;

import java.util.Objects;

public final class S {
    public final Object a;
    public final Object b;

    public S(Object left, Object right) {
        this.a = left;
        this.b = right;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof S)) return false;
        return Objects.equals(a, ((S) other).a) && Objects.equals(b, ((S) other).b);
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b);
    }

    @Override
    public String toString() {
        return "JoinedKey(left=" + a + ", right=" + b + ")";
    }
}
