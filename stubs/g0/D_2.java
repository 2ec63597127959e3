// Stand-in for androidx.collection's MutableObjectList under its short name, as compiled code calls it: a(element) adds
// (app.auth.form.BundleValueSupplier kind 1).
package g0;

import java.util.ArrayList;

public final class D_2 extends ArrayList<Object> {
    public D_2(int capacity) {
        super(capacity);
    }

    public void a(Object element) {
        add(element);
    }
}
