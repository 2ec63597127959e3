/*
 * Abstract model base; subclasses supply a key lookup returning a CategorizedTitle and an item
 * list.
 */
package schema.base;

import app.context.ContextModel;

import model.CategorizedTitle;

import java.util.List;

public abstract class BaseSchema extends ContextModel {
   public abstract CategorizedTitle findRule(String key);

   public abstract List getItems();
}
