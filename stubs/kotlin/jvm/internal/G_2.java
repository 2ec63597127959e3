// Library name: Kotlin's Ref.LongRef as compiled code uses it: a holder whose value is the field a (a
// packed value, such as a drag's Offset, that a lambda changes in place).
package kotlin.jvm.internal;

public final class G_2 {
    public long a;
}
