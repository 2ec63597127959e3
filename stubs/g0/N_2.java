// Stand-in for androidx.collection's internal ObjectList helpers: a the shared empty array (app.auth.form.
// BundleValueSupplier kind 1 reads it before making a two-element list).
package g0;

public final class N_2 {
    public static final Object[] a = new Object[0];

    private N_2() {
    }
}
