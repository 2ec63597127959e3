/*
 * Runs a stored callback only when a stored string is non-empty; all three kinds behave the same.
 */
package app.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NonEmptyInvoker implements Function0 {
    public final int kind;
    /**
     * Must be non-null: invoke calls length() on it and throws NullPointerException otherwise.
     */
    public final String accountStateC;
    public final Function0 forEach;

    public NonEmptyInvoker(String str, Function0 function0, int i) {
        this.kind = i;
        this.accountStateC = str;
        this.forEach = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                String str = this.accountStateC;
                // An empty string skips the callback and still returns Unit: "" does nothing,
                // while "a" runs it once.
                if (str.length() > 0) {
                    this.forEach.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                String str2 = this.accountStateC;
                if (str2.length() > 0) {
                    this.forEach.invoke();
                }
                return Unit.INSTANCE;
            default:
                String str3 = this.accountStateC;
                if (str3.length() > 0) {
                    this.forEach.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
