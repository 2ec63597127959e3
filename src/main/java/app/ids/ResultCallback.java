/*
 * Receives a result as a plain Object; each implementer casts it to the type it expects.
 */
package app.ids;

// 结果回调接口
public interface ResultCallback {
    void accept(Object result);
}
