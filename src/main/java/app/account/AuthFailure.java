/*
 * Abstract DeleteStage base for failure subtypes; adds no state or behaviour.
 */
package app.account;

public abstract class AuthFailure extends DeleteStage {
}
