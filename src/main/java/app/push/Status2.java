/*
 * Abstract root of the push states; ActiveState and Stopped extend it.
 */
package app.push;

public abstract class Status2 {
}
