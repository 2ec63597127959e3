// Stands in for appcompat's package-private ActionMenuPresenter as app.workout.review.ValueHolder's presenter callback
// reads it: the menu it presents and the callback it reports to.
package actionmenu

import popupmenu.MenuModel
import popupmenu.PresenterCallback

class ActionPresenter(var menu: MenuModel? = null, var callback: PresenterCallback? = null)
