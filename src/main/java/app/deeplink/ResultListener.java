/*
 * A callback that receives an AutologinData once a result is available.
 */
package app.deeplink;

public interface ResultListener {
    void onResult(AutologinData autologinData);
}
