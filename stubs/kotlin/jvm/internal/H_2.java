// Library name: Kotlin's Ref.ObjectRef as compiled code uses it: a holder whose value is the field a; the
// constructor's int is the merged-class id that compiled code passes (always 0).
package kotlin.jvm.internal;

public final class H_2 {
    public Object a;

    public H_2(int classId) {}
}
