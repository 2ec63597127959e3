// Stand-in for androidx.collection's MutableScatterMap as compiled code reaches its internals (app.auth.form.
// BundleValueSupplier kind 1): b the keys, c the values (parallel arrays), f(key) the key's slot, or, for a key not yet
// there, the one's complement of a new slot that is reserved for it (the caller stores key and value there).
package g0;

import java.util.Arrays;
import java.util.Objects;

public final class H_2 {
    public Object[] b;
    public Object[] c;
    public int size;

    public H_2(int capacity) {
        int n = Math.max(capacity, 1);
        this.b = new Object[n];
        this.c = new Object[n];
    }

    public int f(Object key) {
        for (int i = 0; i < size; i++) {
            if (Objects.equals(b[i], key)) return i;
        }
        if (size == b.length) {
            b = Arrays.copyOf(b, size * 2);
            c = Arrays.copyOf(c, size * 2);
        }
        return ~(size++);
    }
}
