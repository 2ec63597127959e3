// Library name: an ArrayList made with its initial capacity, as compiled code calls it.
package kotlin.collections;

public final class r_2<E> extends java.util.ArrayList<E> {
    public r_2(int initialCapacity) {
        super(initialCapacity);
    }
}
