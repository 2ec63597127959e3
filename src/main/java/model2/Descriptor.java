/*
 * Immutable pair of a name and an integer code.
 */
package model2;

public final class Descriptor {

  public Descriptor(String name, int type) {
    this.name = name;
    this.code = type;
  }

  public final String name;
  public final int code;
}
