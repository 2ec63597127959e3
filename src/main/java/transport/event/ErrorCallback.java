/*
 * Receives the exception raised by an operation that failed.
 */
package transport.event;

public interface ErrorCallback {
  void onFailure(Exception exception);
}
