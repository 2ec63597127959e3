// Library name: Kotlin's AbstractList under its short name, whose size its subclasses give as b().
package kotlin.collections;

public abstract class f_2<E> extends AbstractList<E> {
    public abstract int b();

    protected f_2() {
    }

    /** The compiled subclasses' super(0) (io.peek.y_2); the argument carries nothing. */
    protected f_2(int unused) {
    }

    @Override
    public int getSize() { return b(); }
}
