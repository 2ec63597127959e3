/*
 * Immutable group that pairs a title and a status key with its item list, wrapped in FormParams
 * when the group is built.
 */
package app.status;

import java.util.ArrayList;

public final class ItemGroup {
  public final StatusKey status;
  public final String title;
  public final FormParams items;

  public ItemGroup(
      String title,
      ArrayList items,
      StatusKey status
  ) {
    super();

    this.title = title;
    this.status = status;
    this.items = new FormParams(items);
  }

}
