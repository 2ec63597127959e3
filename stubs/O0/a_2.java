// Stand-in for the Compose runtime's internal MultiValueMap (the pending moves' groups by key): a holds the map
// (app.auth.form.BundleValueSupplier kind 1 returns it).
package O0;

import g0.H_2;

public final class a_2 {
    public final H_2 a;

    public a_2(H_2 map) {
        this.a = map;
    }
}
