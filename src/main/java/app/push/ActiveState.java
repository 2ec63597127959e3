/*
 * Abstract Status2 subtype grouping the active states; Pending extends it.
 */
package app.push;

public abstract class ActiveState extends Status2 {
}
