// Library name: Kotlin's Ref.FloatRef as compiled code uses it: a holder whose value is the field a; the
// constructor's int is the merged-class id that compiled code passes (always 0).
package kotlin.jvm.internal;

public final class E_2 {
    public float a;

    public E_2(int classId) {}
}
