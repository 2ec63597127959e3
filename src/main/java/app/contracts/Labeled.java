/*
 * Contract for objects that report a name through getName2.
 */
package app.contracts;

public interface Labeled {
  String getName2();
}
