// Stand-in for the Compose runtime's internal KeyInfo (one group of a pending move): a the group's key, b its object
// key (null when the group has none). Read by app.auth.form.BundleValueSupplier kind 1.
package M0;

public final class T_2 {
    public final int a;
    public final Object b;

    public T_2(int key, Object objectKey) {
        this.a = key;
        this.b = objectKey;
    }
}
