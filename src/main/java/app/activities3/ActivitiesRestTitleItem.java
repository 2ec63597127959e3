/*
 * Field-less item: every instance equals every other, so hashCode is a constant 0 and toString
 * fixed.
 */
package app.activities3;

public final class ActivitiesRestTitleItem {

  @Override
  public final boolean equals(Object obj) {
    return this == obj || (obj instanceof ActivitiesRestTitleItem);
  }

  @Override
  public final int hashCode() {
    return 0;
  }

  @Override
  public final String toString() {
    return "ActivitiesRestTitleItem(text=null)";
  }
}
