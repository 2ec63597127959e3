// Library name: Kotlin's Ref.BooleanRef as compiled code uses it: a holder whose value is the field a; the
// constructor's int is the merged-class id that compiled code passes (always 0).
package kotlin.jvm.internal;

public final class D_2 {
    public boolean a;

    public D_2(int classId) {}
}
