// Library name: Kotlin's Ref.IntRef as compiled code uses it: a holder whose value is the field a; the
// constructor's int is the merged-class id that compiled code passes (always 0).
package kotlin.jvm.internal;

public final class F_2 {
    public int a;

    public F_2(int classId) {}
}
