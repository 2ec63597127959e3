/*
 * Immutable record of an id, a token, a StateType, an Icon, a list and a ResultCode. The list
 * field keeps the ArrayList passed in rather than a copy, so later changes to that list show
 * through.
 */
package model2;

import java.util.ArrayList;
import java.util.List;

import icons.Icon;

public final class PersistedEntry {

  public PersistedEntry(
      String id, String token, StateType status, Icon details, ArrayList items, ResultCode state) {
    this.id = id;
    this.token = token;
    this.status = status;
    this.details = details;
    this.items = items;
    this.state = state;
  }

  public final String id;
  public final String token;
  public final StateType status;
  public final Icon details;
  public final List items;
  public final ResultCode state;
}
