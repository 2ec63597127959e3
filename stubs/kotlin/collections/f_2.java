// Library name: Kotlin's AbstractList under its short name, whose size its subclasses give as b().
package kotlin.collections;

public abstract class f_2<E> extends AbstractList<E> {
    public abstract int b();

    @Override
    public int getSize() { return b(); }
}
