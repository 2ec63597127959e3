/*
 * Abstract LoginResult base for the stateless failure event subtypes.
 */
package app.account;

public abstract class ErrorEvent extends LoginResult {
}
