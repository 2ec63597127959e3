/*
 * Random-access list of okio ByteStrings backed by array b, carried together with an int array c.
 * Size and get read b directly, while contains, indexOf and lastIndexOf first reject arguments
 * that are not ByteStrings and then defer to the superclass lookup.
 */
package io.peek;

import java.util.RandomAccess;

public final class y_2
        extends kotlin.collections.f_2
        implements RandomAccess {
    public static final int d;
    public final okio.ByteString[] b;
    public final int[] c;

    static {
        d = 0;
    }

    public y_2(okio.ByteString[] options, int[] trie) {
        super(0);
        // Both arrays are kept as passed, not copied, so later changes by the caller show through
        // size and get.
        this.b = options;
        this.c = trie;
    }
    @Override
    public final int b() {
        return this.b.length;
    }

    @Override
    public final boolean contains(Object element) {
        // Non-okio.ByteString elements return false or -1 here before reaching the generic lookup in the
        // superclass.
        if (!(element instanceof okio.ByteString))
            return false;
        return super.contains((okio.ByteString) element);
    }

    @Override
    public final Object get(int index) {
        // No bounds check of its own: an index outside b throws ArrayIndexOutOfBoundsException
        // from the array access.
        return this.b[index];
    }
    @Override
    public final int indexOf(Object element) {
        if (!(element instanceof okio.ByteString))
            return -1;
        return super.indexOf((okio.ByteString) element);
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (!(element instanceof okio.ByteString))
            return -1;
        return super.lastIndexOf((okio.ByteString) element);
    }
}
