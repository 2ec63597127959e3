// Stand-in for the Compose runtime's internal Pending (the composer's pending group moves): a holds its key infos in
// order (app.auth.form.BundleValueSupplier kind 1 groups them by key, as Pending.keyMap does).
package M0;

import java.util.ArrayList;

public final class p0_2 {
    public final ArrayList a;

    public p0_2(ArrayList keyInfos) {
        this.a = keyInfos;
    }
}
