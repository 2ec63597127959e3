// Library name: Kotlin's FunctionReferenceImpl with its arguments in the order that compiled code
// passes them; hands on to the real class.
package kotlin.jvm.internal;

public class o_2 extends FunctionReferenceImpl {
    public o_2(int arity, int flags, Class owner, Object boundReceiver, String name, String signature) {
        super(arity, boundReceiver, owner, name, signature, flags);
    }
}
